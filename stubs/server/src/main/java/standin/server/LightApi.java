package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static standin.server.Call.Fail;
import static standin.server.Call.i;
import static standin.server.Call.obj;
import static standin.server.Call.s;

/** The light library (saved presets and effects, and items collected from the square) and the square. */
final class LightApi {
    private static final Set<String> PRESET_TYPES = Set.of("WHITE_LIGHT", "COLORAMA");
    private static final String[] SHARE_FIELDS = {"effectName", "effectDesc", "effectUrl", "effectType", "videoCover", "videoDuration"};
    private final State st;

    LightApi(State st) {
        this.st = st;
    }

    void routes(StandInServer.Router r) {
        r.on("GET", "/home/lights", c -> {
            String type = c.q("dataType");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.lights.mine(c.me(), "lightType", type)) l.add(x);
            for (JsonObject x : st.collects.mine(c.me())) {
                JsonObject item = x.getAsJsonObject("_item").deepCopy();
                if (type != null && !type.equals(s(item, "lightType"))) continue;
                for (String k : new String[]{"lightId", "lightName", "collectStatus", "ausleseStatus", "accountId"}) item.add(k, x.get(k));
                l.add(item);
            }
            return Table.page(l, c.qint("pageNo", 1), c.qint("pageSize", 10));
        });
        r.on("GET", "/home/lights/{lightId}", c -> st.lights.own(c.me(), c.pid("lightId")));
        r.on("POST", "/home/lights", c -> save(c, null));
        r.on("POST", "/home/lighteffects", c -> save(c, "LIGHT_EFFECT"));
        r.on("PUT", "/home/lights/{lightId}", c -> {
            st.lights.touch(item(c)).addProperty("lightName", c.need("lightName"));
            return null;
        });
        r.on("DELETE", "/home/lights/{lightId}", c -> {
            JsonObject x = item(c);
            if (x.has("_item")) {
                JsonObject sh = st.shares.find(i(x, "lightId"));
                if (sh != null) sh.addProperty("collectNum", Math.max(0, i(sh, "collectNum") - 1));
                st.collects.remove(i(x, "_id"));
            } else st.lights.remove(i(x, "lightId"));
            return null;
        });
        r.on("PUT", "/home/lights/{lightId}/auslese", c -> {
            JsonObject x = item(c);
            x.addProperty("ausleseStatus", !Call.bool(x, "ausleseStatus"));
            return null;
        });

        r.on("POST", "/home/lights/{lightId}/share", c -> {
            JsonObject item = st.lights.own(c.me(), c.pid("lightId")), sh = item.deepCopy();
            for (String k : SHARE_FIELDS) if (c.body.has(k)) sh.add(k, c.body.get(k));
            if (s(sh, "effectName") == null) sh.add("effectName", item.get("lightName"));
            sh.addProperty("collectNum", 0);
            submit(st.shares.add(c.me(), sh));
            return null;
        });
        r.on("GET", "/home/square/lights", c -> {
            st.reviewDue();
            String dataType = c.q("dataType"), keyword = c.q("keyword") == null ? null : c.q("keyword").toLowerCase();
            List<String> types = Call.split(c.q("lightTypes"), ";");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : st.shares.where(x -> "PASS".equals(s(x, "checkStatus")))) {
                String t = s(sh, "lightType");
                if (dataType != null && PRESET_TYPES.contains(t) != dataType.equals("PRESET_LIGHT")) continue;
                if (!types.isEmpty() && !types.contains(t)) continue;
                if (keyword != null && !(s(sh, "effectName") + " " + s(sh, "effectDesc")).toLowerCase().contains(keyword)) continue;
                l.add(withSharer(sh, c.me()));
            }
            return Table.page(Table.newestFirst(l), c.qint("pageNo", 1), 10);
        });
        r.on("GET", "/home/square/lights/{shareId}", c -> {
            st.reviewDue();
            JsonObject sh = st.shares.get(c.pid("shareId"));
            boolean collected = !collected(c.me(), i(sh, "shareId")).isEmpty();
            if (!"PASS".equals(s(sh, "checkStatus")) && i(sh, "accountId") != c.me() && !collected)
                throw new Fail(Fail.NOT_ON_SQUARE, "this light is not on the square");
            return withSharer(sh, c.me());
        });
        r.on("POST", "/home/square/lights/{shareId}/collect", c -> {
            st.reviewDue();
            JsonObject sh = st.shares.get(c.pid("shareId"));
            List<JsonObject> mine = collected(c.me(), i(sh, "shareId"));
            if (!mine.isEmpty()) {
                st.collects.remove(i(mine.get(0), "_id"));
                sh.addProperty("collectNum", Math.max(0, i(sh, "collectNum") - 1));
                return null;
            }
            if (!"PASS".equals(s(sh, "checkStatus"))) throw new Fail(Fail.NOT_ON_SQUARE, "this light is not on the square");
            st.collects.add(c.me(), obj("lightId", i(sh, "shareId"), "lightName", s(sh, "effectName"),
                    "collectStatus", true, "ausleseStatus", false, "_item", sh.deepCopy()));
            sh.addProperty("collectNum", i(sh, "collectNum") + 1);
            return null;
        });

        r.on("GET", "/account/shares", c -> {
            st.reviewDue();
            String dataType = c.q("dataType");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sh : st.shares.mine(c.me()))
                if (dataType == null || PRESET_TYPES.contains(s(sh, "lightType")) == dataType.equals("PRESET_LIGHT")) l.add(sh);
            return Table.page(Table.newestFirst(l), c.qint("pageNo", 1), 10);
        });
        r.on("GET", "/account/shares/{shareId}", c -> {
            st.reviewDue();
            return withSharer(st.shares.own(c.me(), c.pid("shareId")), c.me());
        });
        r.on("PUT", "/account/shares/{shareId}", c -> {
            JsonObject sh = st.shares.own(c.me(), c.pid("shareId"));
            for (String k : SHARE_FIELDS) if (c.body.has(k)) sh.add(k, c.body.get(k));
            submit(st.shares.touch(sh));
            return null;
        });
        r.on("PUT", "/account/shares/{shareId}/revoke", c -> {
            st.shares.touch(st.shares.own(c.me(), c.pid("shareId"))).addProperty("checkStatus", "REVOKE");
            return null;
        });
        r.on("DELETE", "/account/shares/{shareId}", c -> {
            st.shares.remove(i(st.shares.own(c.me(), c.pid("shareId")), "shareId"));
            return null;
        });
    }

    /** POST /home/lights and /home/lighteffects always add a new item; the body's lightId is the app's local id. */
    private Object save(Call c, String lightType) {
        JsonObject x = c.body.deepCopy();
        if (lightType != null && !x.has("lightType")) x.addProperty("lightType", lightType);
        x.addProperty("collectStatus", false);
        x.addProperty("ausleseStatus", false);
        x.remove("id");
        return i(st.lights.add(c.me(), x), "lightId");
    }

    /** The caller's library item: its own (collectStatus 0) or one collected from the square, keyed by shareId (1). */
    private JsonObject item(Call c) {
        if (!"1".equals(c.q("collectStatus"))) return st.lights.own(c.me(), c.pid("lightId"));
        List<JsonObject> l = collected(c.me(), c.pid("lightId"));
        if (l.isEmpty()) throw new Fail(Fail.NOT_FOUND, "not in your library");
        return l.get(0);
    }

    private List<JsonObject> collected(int me, int shareId) {
        return st.collects.where(x -> i(x, "accountId") == me && i(x, "lightId") == shareId);
    }

    private static void submit(JsonObject sh) {
        sh.addProperty("checkStatus", "WAIT_CHECK");
        sh.addProperty("_submitted", System.currentTimeMillis());
    }

    private JsonObject withSharer(JsonObject sh, int me) {
        JsonObject o = sh.deepCopy(), a = st.accounts.find(i(sh, "accountId"));
        o.addProperty("nickname", s(a, "nickname"));
        o.addProperty("avatar", s(a, "avatar"));
        o.addProperty("collectStatus", !collected(me, i(sh, "shareId")).isEmpty());
        return o;
    }
}
