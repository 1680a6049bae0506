package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static standin.server.Call.Fail;
import static standin.server.Call.i;
import static standin.server.Call.obj;
import static standin.server.Call.s;

/** Teams: one owned team per account, joined by code or invitation; the owner gives his scenes to members. */
final class TeamApi {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final State st;

    TeamApi(State st) {
        this.st = st;
    }

    void routes(StandInServer.Router r) {
        r.on("GET", "/teams/my", c -> {
            List<JsonObject> teams = new ArrayList<>(), invites = new ArrayList<>();
            JsonObject own = st.ownTeam(c.me());
            if (own != null) teams.add(summary(own, "CREATE"));
            for (JsonObject t : st.teams.where(t -> st.members(i(t, "teamId")).contains(c.me()))) teams.add(summary(t, "JOIN"));
            for (JsonObject inv : st.invites.mine(c.me())) {
                JsonObject t = st.teams.find(i(inv, "teamId"));
                invites.add(obj("invitationId", i(inv, "invitationId"), "teamName", s(t, "teamName"),
                        "inviteNickname", s(st.accounts.find(i(t, "accountId")), "nickname")));
            }
            return obj("teams", teams, "invites", invites);
        });
        r.on("POST", "/teams", c -> {
            JsonObject t = st.ownTeam(c.me());
            if (t == null) t = st.teams.add(c.me(), obj());
            st.teams.touch(t).addProperty("teamName", c.need("teamName"));
            return Call.pick(t, "teamId", "teamName", "teamCode");
        });
        r.on("DELETE", "/teams", c -> {
            JsonObject t = st.ownTeam(c.me());
            if (t == null) throw new Fail(Fail.NOT_FOUND, "you have no team");
            int id = i(t, "teamId");
            for (int m : new ArrayList<>(st.members(id))) {
                st.leaveTeam(t, m);
                st.message(m, "Team \"" + s(t, "teamName") + "\" was dissolved.", "NONE");
            }
            st.teamMembers.remove(id);
            st.invites.removeIf(x -> i(x, "teamId") == id);
            st.teams.remove(id);
            return null;
        });
        r.on("GET", "/teams/{teamId}/code", c -> {
            JsonObject t = st.teams.own(c.me(), c.pid("teamId"));
            st.teams.touch(t).addProperty("teamCode", newCode());
            return s(t, "teamCode");
        });
        r.on("POST", "/teams/apply", c -> {
            String code = c.need("teamCode");
            List<JsonObject> l = st.teams.where(t -> code.equalsIgnoreCase(s(t, "teamCode")));
            if (l.isEmpty()) throw new Fail(Fail.BAD_TEAM_CODE, "no team with this code");
            join(l.get(0), c.me());
            return null;
        });
        r.on("POST", "/teams/{teamId}/invite", c -> {
            JsonObject t = st.teams.own(c.me(), c.pid("teamId")), who = st.byPhoneOrEmail(c.need("username"));
            if (who == null) throw new Fail(Fail.NO_USER, "no user " + c.b("username"));
            int to = i(who, "accountId");
            if (to == c.me()) throw new Fail(Fail.SELF, "you cannot invite yourself");
            if (st.members(i(t, "teamId")).contains(to)) throw new Fail(Fail.ALREADY_MEMBER, "already a member");
            if (st.invites.where(x -> i(x, "accountId") == to && i(x, "teamId") == i(t, "teamId")).isEmpty())
                st.invites.add(to, obj("teamId", i(t, "teamId")));
            st.message(to, s(c.me, "nickname") + " invited you to join team \"" + s(t, "teamName") + "\".", "TEAM");
            return null;
        });
        r.on("POST", "/teams/invite/{invitationId}/confirm", c -> {
            JsonObject inv = st.invites.own(c.me(), c.pid("invitationId"));
            st.invites.remove(i(inv, "invitationId"));
            JsonObject t = st.teams.get(i(inv, "teamId"));
            boolean agree = "AGREE".equals(c.need("invitationStatus"));
            if (agree) join(t, c.me());
            else st.message(i(t, "accountId"), s(c.me, "nickname") + " declined to join team \"" + s(t, "teamName") + "\".", "NONE");
            return null;
        });
        r.on("POST", "/teams/{teamId}/quit", c -> {
            JsonObject t = st.teams.get(c.pid("teamId"));
            if (!st.members(i(t, "teamId")).contains(c.me())) throw new Fail(Fail.NOT_FOUND, "you are not in this team");
            st.leaveTeam(t, c.me());
            st.message(i(t, "accountId"), s(c.me, "nickname") + " left team \"" + s(t, "teamName") + "\".", "NONE");
            return null;
        });
        r.on("GET", "/teams/{teamId}", c -> {
            JsonObject t = st.teams.own(c.me(), c.pid("teamId"));
            List<JsonObject> scenes = new ArrayList<>();
            for (JsonObject sc : st.scenes.mine(c.me()))
                scenes.add(obj("sceneId", i(sc, "sceneId"), "sceneName", s(sc, "sceneName"), "members", people(st.sceneMembers(i(sc, "sceneId")))));
            return obj("members", team(t), "scenes", scenes);
        });
        r.on("POST", "/teams/{teamId}/members", c -> {
            JsonObject t = st.teams.own(c.me(), c.pid("teamId"));
            for (int m : accountIds(c)) {
                st.leaveTeam(t, m);
                st.message(m, "You were removed from team \"" + s(t, "teamName") + "\".", "NONE");
            }
            return null;
        });
        r.on("POST", "/teams/{teamId}/scenes/{sceneIds}/members", c -> {
            JsonObject t = st.teams.own(c.me(), c.pid("teamId"));
            List<Integer> ids = accountIds(c);
            for (int m : ids) if (!st.members(i(t, "teamId")).contains(m)) throw new Fail(Fail.NOT_FOUND, "account " + m + " is not in your team");
            for (String sid : Call.split(c.p("sceneIds"), ",")) st.sceneMembers(i(st.scenes.own(c.me(), Call.toInt(sid)), "sceneId")).addAll(ids);
            return null;
        });
        r.on("GET", "/teams/{teamId}/scenes/{sceneId}", c -> {
            st.teams.own(c.me(), c.pid("teamId"));
            int scene = i(st.scenes.own(c.me(), c.pid("sceneId")), "sceneId");
            return obj("devices", st.devices.where(d -> i(d, "sceneId") == scene), "members", people(st.sceneMembers(scene)));
        });
        r.on("DELETE", "/teams/{teamId}/scenes/{sceneId}/members", c -> {
            st.teams.own(c.me(), c.pid("teamId"));
            int scene = i(st.scenes.own(c.me(), c.pid("sceneId")), "sceneId");
            for (String m : Call.split(c.q("accountIds"), ",")) st.sceneMembers(scene).remove(Call.toInt(m));
            return null;
        });
    }

    private void join(JsonObject t, int me) {
        int id = i(t, "teamId");
        if (i(t, "accountId") == me) throw new Fail(Fail.SELF, "this is your own team");
        if (!st.members(id).add(me)) throw new Fail(Fail.ALREADY_MEMBER, "already a member");
        st.invites.removeIf(x -> i(x, "accountId") == me && i(x, "teamId") == id);
        st.message(i(t, "accountId"), s(st.accounts.find(me), "nickname") + " joined team \"" + s(t, "teamName") + "\".", "NONE");
    }

    private JsonObject summary(JsonObject t, String type) {
        return obj("teamId", i(t, "teamId"), "teamName", s(t, "teamName"), "teamType", type,
                "teamCode", "CREATE".equals(type) ? s(t, "teamCode") : null, "members", team(t));
    }

    /** The owner first (the app marks position 0 and does not let it be dragged), then everyone who joined. */
    private List<JsonObject> team(JsonObject t) {
        List<JsonObject> l = people(st.members(i(t, "teamId")));
        l.add(0, st.person(i(t, "accountId")));
        return l;
    }

    private List<JsonObject> people(Set<Integer> ids) {
        List<JsonObject> l = new ArrayList<>();
        for (int m : ids) l.add(st.person(m));
        return l;
    }

    private static List<Integer> accountIds(Call c) {
        List<Integer> l = new ArrayList<>();
        if (c.body.has("accountIds")) for (JsonElement e : c.body.getAsJsonArray("accountIds")) l.add(e.getAsInt());
        return l;
    }

    private String newCode() {
        StringBuilder b = new StringBuilder();
        for (int n = 0; n < 6; n++) b.append(CODE_CHARS.charAt(State.RANDOM.nextInt(CODE_CHARS.length())));
        return st.teams.where(t -> b.toString().equals(s(t, "teamCode"))).isEmpty() ? b.toString() : newCode();
    }
}
