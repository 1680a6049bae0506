package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.Call.i;
import static standin.server.Call.obj;
import static standin.server.Call.s;

/** Help, tutorials and their comments, customer-service questions, messages, the two calculator stores, tool use. */
final class InfoApi {
    private final State st;

    InfoApi(State st) {
        this.st = st;
    }

    void routes(StandInServer.Router r) {
        r.open("GET", "/common/helpquestions", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : st.help.where(x -> true)) l.add(Call.pick(h, "questionId", "title"));
            return l;
        });
        r.open("GET", "/common/helpquestions/{questionId}", c -> st.help.get(c.pid("questionId")));

        r.on("GET", "/home/tutorials", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : st.tutorials.where(x -> c.q("tutorialType") == null || c.q("tutorialType").equals(s(x, "tutorialType"))))
                l.add(Call.pick(t, "tutorialId", "tutorialName"));
            return l;
        });
        r.on("GET", "/home/tutorials/{tutorialId}", c -> {
            JsonObject t = st.tutorials.get(c.pid("tutorialId")), info = Call.pick(t, "tutorialName", "tutorialDetail", "createTime");
            info.addProperty("tutorialVideoUrl", c.base + s(t, "tutorialVideoUrl"));
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject x : Table.newestFirst(st.comments.where(x -> i(x, "tutorialId") == i(t, "tutorialId")))) {
                JsonObject o = x.deepCopy();
                o.add("nickname", st.person(i(x, "accountId")).get("nickname"));
                o.add("avatar", st.person(i(x, "accountId")).get("avatar"));
                comments.add(o);
            }
            return obj("tutorialInfo", info, "comments", Table.page(comments, c.qint("pageNo", 1), 10).get("records"));
        });
        r.on("POST", "/home/tutorials/{tutorialId}/comment", c -> {
            st.comments.add(c.me(), obj("tutorialId", i(st.tutorials.get(c.pid("tutorialId")), "tutorialId"), "commentContent", c.need("commentContent")));
            return null;
        });

        r.on("GET", "/account/service", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject q : Table.newestFirst(st.questions.mine(c.me())))
                l.add(Call.pick(q, "questionId", "content", "pictures", "createTime", "readStatus"));
            return Table.page(l, c.qint("pageNo", 1), 10);
        });
        r.on("POST", "/account/service", c -> {
            int id = c.body.has("questionId") ? i(c.body, "questionId") : 0;
            if (id == 0) st.questions.add(c.me(), obj("content", c.need("content"), "email", c.b("email"),
                    "pictures", c.b("pictures"), "readStatus", true, "_replies", new JsonArray()));
            else addReply(st.questions.own(c.me(), id), obj("accountId", c.me(), "nickname", s(c.me, "nickname"),
                    "avatar", s(c.me, "avatar"), "content", c.b("content"), "pictures", c.b("pictures")));
            return null;
        });
        r.on("GET", "/account/service/{questionId}", c -> {
            JsonObject q = st.questions.own(c.me(), c.pid("questionId"));
            q.addProperty("readStatus", true);
            JsonObject o = Call.pick(q, "content", "pictures", "createTime");
            o.add("replyList", q.get("_replies"));
            return o;
        });

        r.on("GET", "/account/messages", c -> {
            JsonObject page = Table.page(Table.newestFirst(st.messages.mine(c.me())), c.qint("pageNo", 1), 10);
            JsonObject reply = StandInServer.clean(page).getAsJsonObject();
            for (var e : page.getAsJsonArray("records")) e.getAsJsonObject().addProperty("readStatus", true);
            return reply;
        });
        r.on("GET", "/account/messages/unread/count", c -> st.messages.where(m -> i(m, "accountId") == c.me() && !Call.bool(m, "readStatus")).size());
        r.on("DELETE", "/account/messages/all", c -> {
            st.messages.removeIf(m -> i(m, "accountId") == c.me());
            return null;
        });
        r.on("DELETE", "/account/messages/{messageId}", c -> {
            st.messages.remove(i(st.messages.own(c.me(), c.pid("messageId")), "messageId"));
            return null;
        });

        calculator(r, "/account/tool/calculator", st.lightCalcs, "lightCalculateType", "lightCalculateName");
        calculator(r, "/account/tool/illuminance", st.numCalcs, "colorTempilluminanceType", "colorTempilluminanceName",
                "lightSensitivity", "frameRate", "angleValue");
        r.on("POST", "/common/tool/report", c -> {
            st.toolUse.merge(c.need("tool"), 1, Integer::sum);
            return null;
        });
    }

    /** One calculator store: list by type, detail, save (id 0 adds), rename, delete, toggle "auslese". */
    private static void calculator(StandInServer.Router r, String path, Table t, String typeKey, String nameKey, String... intKeys) {
        r.on("GET", path, c -> {
            List<JsonObject> l = t.mine(c.me(), typeKey, c.q(typeKey));
            return Table.page(l, 1, Math.max(1, l.size()));
        });
        r.on("GET", path + "/{id}", c -> t.own(c.me(), c.pid("id")));
        r.on("POST", path + "/{id}", c -> {
            JsonObject x = c.body.deepCopy();
            for (String k : intKeys) if (x.has(k)) x.addProperty(k, Math.round(x.get(k).getAsDouble()));
            if (c.pid("id") == 0) {
                x.addProperty("ausleseStatus", false);
                return i(t.add(c.me(), x), t.idKey);
            }
            JsonObject old = t.own(c.me(), c.pid("id"));
            for (var e : x.entrySet()) old.add(e.getKey(), e.getValue());
            return i(t.touch(old), t.idKey);
        });
        r.on("PUT", path + "/{id}/rename", c -> {
            t.touch(t.own(c.me(), c.pid("id"))).addProperty(nameKey, c.need(nameKey));
            return null;
        });
        r.on("PUT", path + "/{id}/auslese", c -> {
            JsonObject x = t.own(c.me(), c.pid("id"));
            x.addProperty("ausleseStatus", !Call.bool(x, "ausleseStatus"));
            return null;
        });
        r.on("DELETE", path + "/{id}", c -> {
            t.remove(i(t.own(c.me(), c.pid("id")), t.idKey));
            return null;
        });
    }

    static void addReply(JsonObject question, JsonObject reply) {
        reply.addProperty("createTime", Call.now());
        question.getAsJsonArray("_replies").add(reply);
    }
}
