package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.Call.Fail;
import static standin.server.Call.obj;
import static standin.server.Call.pick;
import static standin.server.Call.s;

/** Sign-in, verification codes, password, log-off, profile, bindings, OSS upload auth, app version. */
final class AccountApi {
    private final State st;

    AccountApi(State st) {
        this.st = st;
    }

    void routes(StandInServer.Router r) {
        r.open("GET", "/common/validatecode", this::sendCode);
        r.open("POST", "/account/validatecode/check", c -> {
            if (!st.codeMatches(c.b("validateParam"), c.b("validateCode"))) throw new Fail(Fail.BAD_CODE, "wrong or expired verification code");
            return null;
        });
        r.open("POST", "/account/login/common", this::login);
        r.open("POST", "/account/login/third", this::thirdLogin);
        r.open("POST", "/account/password/forgot", c -> {
            JsonObject a = st.byContact(State.contactKey(c.b("validateMethod")), c.need("validateParam"));
            if (a == null) throw new Fail(Fail.NO_ACCOUNT, "no such account");
            st.useCode(c.b("validateParam"), c.b("validateCode"));
            a.addProperty("_pwd", c.need("newPassword").toLowerCase());
            return loginReply(a, false);
        });
        r.open("GET", "/common/contact/third/bound", c -> {
            JsonObject a = st.byContact(State.contactKey(c.q("contactMethod")), c.need("contactParam"));
            if (a != null && a.getAsJsonObject("_thirds").has(c.need("thirdAccountType")))
                throw new Fail(Fail.THIRD_TAKEN, "this account is already bound to another " + c.q("thirdAccountType") + " account");
            return null;
        });
        r.on("PUT", "/account/password", c -> {
            String old = s(c.me, "_pwd");
            if (old != null && !old.equalsIgnoreCase(c.b("oldPassword"))) throw new Fail(Fail.BAD_OLD_PASSWORD, "old password is wrong");
            c.me.addProperty("_pwd", c.need("newPassword").toLowerCase());
            return null;
        });
        r.on("POST", "/account/logout", c -> {
            st.tokens.remove(c.token);
            return null;
        });
        r.on("GET", "/account/logoff/status", c -> {
            checkLogoff(c.me());
            return null;
        });
        r.on("DELETE", "/account/logoff", c -> {
            checkLogoff(c.me());
            c.me.addProperty("logoffStatus", true);
            st.dropTokens(c.me());
            return null;
        });
        r.on("PUT", "/account/logoff/cancel", c -> {
            c.me.addProperty("logoffStatus", false);
            return null;
        });
        r.on("GET", "/account/profile", c -> pick(c.me, "nickname", "avatar", "gender", "countryId", "jobId", "phoneNumber", "email"));
        r.on("POST", "/account/profile", c -> {
            for (String k : new String[]{"nickname", "avatar", "gender", "countryId", "jobId"})
                if (c.body.has(k) && !c.body.get(k).isJsonNull()) c.me.add(k, c.body.get(k));
            st.accounts.touch(c.me);
            return null;
        });
        r.on("GET", "/account/setting", c -> {
            List<JsonObject> thirds = new ArrayList<>();
            for (Map.Entry<String, JsonElement> t : c.me.getAsJsonObject("_thirds").entrySet())
                thirds.add(obj("thirdAccountType", t.getKey(), "nickname", s(t.getValue().getAsJsonObject(), "nickname")));
            return obj("bindPhone", s(c.me, "phoneNumber"), "email", s(c.me, "email"),
                    "bindPhoneStatus", s(c.me, "phoneNumber") != null, "emailBindStatus", s(c.me, "email") != null,
                    "passwordStatus", s(c.me, "_pwd") != null, "thirdAccounts", thirds);
        });
        r.on("POST", "/account/phone/rebound", c -> rebind(c, "phoneNumber", "oldPhone", "validateCode", "newPhone", "newPhoneValidateCode"));
        r.on("POST", "/account/bind/email", c -> rebind(c, "email", "email", "validateCode", "newEmail", "newEmailValidateCode"));
        r.on("POST", "/account/third/bind", c -> {
            String type = c.need("thirdAccountType");
            JsonObject thirds = c.me.getAsJsonObject("_thirds");
            if ("UNBOUND".equals(c.b("operateType"))) {
                if (s(c.me, "phoneNumber") == null && s(c.me, "email") == null)
                    throw new Fail(Fail.LAST_CONTACT, "bind a phone or email before unbinding");
                thirds.remove(type);
            } else {
                JsonObject holder = byThird(type, c.need("thirdId"));
                if (holder != null && holder != c.me) throw new Fail(Fail.THIRD_TAKEN, "already bound to another account");
                thirds.add(type, third(c.body));
            }
            return null;
        });
        r.on("GET", "/common/oss/upload/auth", c -> obj("accessKeyId", "STANDIN" + c.me(),
                "accessKeySecret", Long.toHexString(State.RANDOM.nextLong()), "stsToken", Long.toHexString(State.RANDOM.nextLong()),
                "bucketName", StandInServer.BUCKET, "endpoint", c.base + "/oss",
                "bucketDomain", c.base + "/oss/" + StandInServer.BUCKET));
        r.on("GET", "/account/version/update", c -> {
            if (compare(st.appVersion, c.need("curVersionCode")) <= 0) throw new Fail(Fail.LATEST_VERSION, "already the latest version");
            return obj("versionCode", st.appVersion);
        });
    }

    private Object sendCode(Call c) {
        String target = c.need("validateParam"), type = c.need("msgType");
        JsonObject a = st.byContact(State.contactKey(c.q("validateMethod")), target);
        boolean checked = "true".equals(c.q("checked"));
        if (checked && type.equals("RE_BOUND") && a != null) throw new Fail(Fail.CONTACT_TAKEN, target + " is already in use");
        if (a == null && (type.equals("RE_PWD") || checked && !type.equals("RE_BOUND")))
            throw new Fail(Fail.NO_ACCOUNT, "no account for " + target);
        st.sendCode(target, type);
        return null;
    }

    private Object login(Call c) {
        String key = State.contactKey(c.b("validateMethod")), who = c.need("validateParam");
        JsonObject a = st.byContact(key, who);
        boolean created = false;
        if ("VALIDATE_CODE".equals(c.b("loginMethod"))) {
            st.useCode(who, c.b("loginParam"));
            if (a == null) {
                a = st.newAccount(null, null);
                a.addProperty(key, who);
                created = true;
            }
        } else {
            if (a == null) throw new Fail(Fail.NO_ACCOUNT, "no account for " + who);
            if (s(a, "_pwd") == null || !s(a, "_pwd").equalsIgnoreCase(c.b("loginParam"))) throw new Fail(Fail.BAD_PASSWORD, "wrong password");
        }
        return loginReply(a, created);
    }

    /** Social sign-in, trusted as (thirdAccountType, thirdId); with a contact and its code it attaches that contact. */
    private Object thirdLogin(Call c) {
        String type = c.need("thirdAccountType"), id = c.need("thirdId"), contact = c.b("validateParam");
        JsonObject a = byThird(type, id);
        boolean created = false;
        if (contact != null) {
            st.useCode(contact, c.b("validateCode"));
            String key = State.contactKey(c.b("validateMethod"));
            JsonObject owner = st.byContact(key, contact);
            if (owner == null) {
                if (a == null) {
                    a = st.newAccount(c.b("nickname"), c.b("avatar"));
                    created = true;
                }
                a.addProperty(key, contact);
            } else if (owner != a) {
                JsonObject has = owner.getAsJsonObject("_thirds").getAsJsonObject(type);
                if (has != null && !id.equals(s(has, "thirdId"))) throw new Fail(Fail.THIRD_TAKEN, contact + " is bound to another " + type + " account");
                if (a != null) dropIfBare(a, type);
                a = owner;
            }
            a.getAsJsonObject("_thirds").add(type, third(c.body));
        } else if (a == null) {
            a = st.newAccount(c.b("nickname"), c.b("avatar"));
            a.getAsJsonObject("_thirds").add(type, third(c.body));
            created = true;
        }
        return loginReply(a, created);
    }

    /** A sign-in account that held only this binding, now moved to another account, goes away. */
    private void dropIfBare(JsonObject a, String type) {
        a.getAsJsonObject("_thirds").remove(type);
        if (a.getAsJsonObject("_thirds").size() == 0 && s(a, "phoneNumber") == null && s(a, "email") == null) {
            st.dropTokens(Call.i(a, "accountId"));
            st.accounts.remove(Call.i(a, "accountId"));
        }
    }

    private JsonObject loginReply(JsonObject a, boolean created) {
        JsonObject r = pick(a, "accountId", "networkId", "nickname", "avatar", "phoneNumber", "email", "logoffStatus");
        r.addProperty("accessToken", st.issueToken(a));
        r.addProperty("hasPwd", s(a, "_pwd") != null);
        r.addProperty("newUser", created);
        return r;
    }

    /** Replaces (or first sets) the phone or email; the old one must be proven when there is one. */
    private Object rebind(Call c, String key, String oldKey, String oldCode, String newKey, String newCode) {
        String current = s(c.me, key), fresh = c.need(newKey);
        if (current != null) {
            if (!current.equals(c.b(oldKey))) throw new Fail(Fail.NO_PERMISSION, "the old " + key + " does not match");
            st.useCode(current, c.b(oldCode));
        }
        JsonObject other = st.byContact(key, fresh);
        if (other != null && other != c.me) throw new Fail(Fail.CONTACT_TAKEN, fresh + " is already in use");
        st.useCode(fresh, c.b(newCode));
        c.me.addProperty(key, fresh);
        return null;
    }

    private void checkLogoff(int me) {
        List<String> why = new ArrayList<>();
        JsonObject team = st.ownTeam(me);
        if (team != null && st.members(Call.i(team, "teamId")).size() > 0) why.add("You still manage team \"" + s(team, "teamName") + "\" with members");
        if (!st.teams.where(t -> st.members(Call.i(t, "teamId")).contains(me)).isEmpty()) why.add("You are still a member of a team");
        if (!why.isEmpty()) throw new Fail(Fail.LOGOFF_BLOCKED, String.join(";", why));
    }

    private JsonObject byThird(String type, String thirdId) {
        List<JsonObject> l = st.accounts.where(a -> {
            JsonObject t = a.getAsJsonObject("_thirds").getAsJsonObject(type);
            return t != null && thirdId.equals(s(t, "thirdId"));
        });
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject third(JsonObject b) {
        return pick(b, "thirdId", "nickname", "avatar", "unionId");
    }

    /** Compares dotted versions such as 1.2.0 and 1.10.0 part by part. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            int d = Integer.compare(n < x.length ? Call.toInt(x[n]) : 0, n < y.length ? Call.toInt(y[n]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
