package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static standin.server.Call.Fail;

/** The generic owned-record table: JSON rows with an int id (from 1) and an owner "accountId". */
final class Table {
    final String idKey;
    private int next = 1;
    private final Map<Integer, JsonObject> rows = new LinkedHashMap<>();

    Table(String idKey) {
        this.idKey = idKey;
    }

    /** Stores the row under a new id; owner 0 leaves accountId as it is. */
    JsonObject add(int owner, JsonObject r) {
        int id = next++;
        if (owner > 0) r.addProperty("accountId", owner);
        r.addProperty(idKey, id);
        String t = Call.now();
        r.addProperty("createTime", t);
        r.addProperty("updateTime", t);
        rows.put(id, r);
        return r;
    }

    JsonObject find(int id) {
        return rows.get(id);
    }

    JsonObject get(int id) {
        JsonObject r = rows.get(id);
        if (r == null) throw new Fail(Fail.NOT_FOUND, idKey + " " + id + " not found");
        return r;
    }

    /** The row if it belongs to owner. */
    JsonObject own(int owner, int id) {
        JsonObject r = get(id);
        if (Call.i(r, "accountId") != owner) throw new Fail(Fail.NO_PERMISSION, "not yours");
        return r;
    }

    JsonObject touch(JsonObject r) {
        r.addProperty("updateTime", Call.now());
        return r;
    }

    List<JsonObject> where(Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rows.values()) if (p.test(r)) l.add(r);
        return l;
    }

    List<JsonObject> mine(int owner) {
        return where(r -> Call.i(r, "accountId") == owner);
    }

    /** The owner's rows whose field k equals v (all of them when v is null). */
    List<JsonObject> mine(int owner, String k, String v) {
        return where(r -> Call.i(r, "accountId") == owner && (v == null || v.equals(Call.s(r, k))));
    }

    void remove(int id) {
        rows.remove(id);
    }

    void removeIf(Predicate<JsonObject> p) {
        rows.values().removeIf(p);
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    /** {totalNum, records} for page pageNo (from 1) of the given size. */
    static JsonObject page(List<JsonObject> l, int pageNo, int size) {
        int from = Math.min(l.size(), Math.max(0, (pageNo - 1) * size));
        return Call.obj("totalNum", l.size(), "records", l.subList(from, Math.min(l.size(), from + size)));
    }
}
