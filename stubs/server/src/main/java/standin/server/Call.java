package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One API request as the handlers see it, plus the small JSON helpers they share. */
final class Call {
    final Map<String, String> path = new HashMap<>();
    final Map<String, String> query;
    final JsonObject body;
    final String base;
    JsonObject me;
    String token;

    Call(Map<String, String> query, JsonObject body, String base) {
        this.query = query;
        this.body = body;
        this.base = base;
    }

    int me() {
        return i(me, "accountId");
    }

    String p(String k) {
        return path.get(k);
    }

    int pid(String k) {
        return toInt(path.get(k));
    }

    String q(String k) {
        String v = query.get(k);
        return v == null || v.isEmpty() ? null : v;
    }

    int qint(String k, int def) {
        return q(k) == null ? def : toInt(q(k));
    }

    String b(String k) {
        return s(body, k);
    }

    /** A required body or query value. */
    String need(String k) {
        String v = body.has(k) ? b(k) : q(k);
        if (v == null || v.isEmpty()) throw new Fail(Fail.BAD_REQUEST, k + " is required");
        return v;
    }

    static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(Fail.BAD_REQUEST, "not a number: " + v);
        }
    }

    // ---- JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], el(kv[n + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    /** A copy of just these keys of from. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static boolean bool(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    /** Splits "a,b," or "a;b" into its non-empty parts. */
    static List<String> split(String v, String sep) {
        List<String> l = new ArrayList<>();
        if (v != null) for (String x : v.split(sep)) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A failed reply: HTTP 200 with resultStatus false and this errorCode. */
    static final class Fail extends RuntimeException {
        /** Only codes the app's ShowToastUnit names, each meaning what its text (neewer_master_code_*) says. */
        static final String BAD_REQUEST = "000400", NO_LOGIN = "000403", NOT_FOUND = "000404",
                NO_ACCOUNT = "100001", BAD_PASSWORD = "100002", BAD_CODE = "100003", CONTACT_TAKEN = "100005",
                BAD_OLD_PASSWORD = BAD_PASSWORD, LATEST_VERSION = "100004", THIRD_TAKEN = CONTACT_TAKEN,
                LOGOFF_BLOCKED = BAD_REQUEST, LAST_CONTACT = BAD_REQUEST, NO_PERMISSION = NOT_FOUND,
                BAD_TEAM_CODE = "100102", ALREADY_MEMBER = "100106", NO_USER = NO_ACCOUNT, SELF = ALREADY_MEMBER,
                NOT_ON_SQUARE = NOT_FOUND;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
