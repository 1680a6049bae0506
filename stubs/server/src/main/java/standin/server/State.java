package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.server.Call.Fail;
import static standin.server.Call.obj;

/** Everything the server holds, in memory; reset() starts over with the seeded catalogs only. */
final class State {
    static final SecureRandom RANDOM = new SecureRandom();

    Table accounts, scenes, devices, groups, presets, arrays, lights, collects, shares, teams, invites,
            messages, questions, comments, help, tutorials, lightCalcs, numCalcs;
    Map<String, Integer> tokens;
    Map<String, String> codes;
    Map<Integer, Set<Integer>> teamMembers, sceneMembers;
    Map<String, JsonObject> firmware;
    Map<String, byte[]> files;
    Map<String, Integer> toolUse;
    String appVersion;

    State() {
        reset();
    }

    void reset() {
        accounts = new Table("accountId");
        scenes = new Table("sceneId");
        devices = new Table("_id");
        groups = new Table("groupId");
        presets = new Table("presetId");
        arrays = new Table("id");
        lights = new Table("lightId");
        collects = new Table("_id");
        shares = new Table("shareId");
        teams = new Table("teamId");
        invites = new Table("invitationId");
        messages = new Table("messageId");
        questions = new Table("questionId");
        comments = new Table("_id");
        help = new Table("questionId");
        tutorials = new Table("tutorialId");
        lightCalcs = new Table("lightCalculatorId");
        numCalcs = new Table("colorTempIlluminanceId");
        tokens = new HashMap<>();
        codes = new HashMap<>();
        teamMembers = new HashMap<>();
        sceneMembers = new HashMap<>();
        firmware = new HashMap<>();
        files = new HashMap<>();
        toolUse = new HashMap<>();
        appVersion = "1.2.0";
        seed();
    }

    /** Placeholder catalogs: help questions, one tutorial per tutorialType the app asks for, firmware. */
    private void seed() {
        String[][] qa = {{"How do I add a light to a scene?", "Open a scene, tap Add, pick the lights found nearby and save."},
                {"How do I group lights?", "In a scene, select lights and create a group; a group shares one channel."},
                {"How do I share a preset?", "Open the preset in your library and tap Share; it appears on the square once reviewed."}};
        for (String[] x : qa) help.add(0, obj("title", x[0], "contentHead", x[0], "content", "<p>" + x[1] + "</p>"));
        for (String type : new String[]{"COLOR_TEMPERATURE", "COLOR_TEMPERATURE_SLICE", "COLOR_PAPER", "SYSTEM_LIGHT", "MAJOR_MANUAL", "LIGHT_PICKER", "LIGHT_MATE", "LIGHT_REPO"}) {
            JsonObject t = tutorials.add(0, obj("tutorialType", type, "tutorialName", "Using " + type.toLowerCase().replace('_', ' ')));
            String video = "tutorials/" + Call.i(t, "tutorialId") + ".mp4";
            files.put(video, placeholder(video, 512));
            t.addProperty("tutorialDetail", "<p>Step-by-step guide for " + Call.s(t, "tutorialName") + ".</p>");
            t.addProperty("tutorialVideoUrl", "/files/" + video);
        }
        for (String model : new String[]{"RGB1200", "RGB660", "SL90", "NL660"})
            for (String type : new String[]{"DFU", "OTA"}) publishFirmware(model, type, "1.0.1", null);
    }

    void publishFirmware(String model, String type, String version, byte[] bytes) {
        String name = "firmware/" + model.replace(' ', '_') + "_" + type + "_" + version + ".bin";
        byte[] data = bytes == null || bytes.length == 0 ? placeholder(name, 4096) : bytes;
        files.put(name, data);
        firmware.put(model + "|" + type, obj("versionCode", version, "downloadUrl", "/files/" + name,
                "packageName", name.substring(9), "packageSize", String.valueOf((data.length + 1023) / 1024),
                "updateLog", "Placeholder firmware " + version + " for " + model, "createDate", Call.now().substring(0, 10),
                "developer", "stand-in", "downloadTimes", 0, "firmwareEncrypt", md5(data)));
    }

    /** The file's MD5 in hex: the app checks a downloaded firmware file against it. */
    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] placeholder(String name, int size) {
        byte[] seed = name.getBytes(StandardCharsets.UTF_8), b = new byte[size];
        for (int n = 0; n < size; n++) b[n] = (byte) (seed[n % seed.length] + n);
        return b;
    }

    // ---- accounts, codes, tokens ----

    static String contactKey(String validateMethod) {
        return "EMAIL".equalsIgnoreCase(validateMethod) ? "email" : "phoneNumber";
    }

    JsonObject byContact(String key, String value) {
        List<JsonObject> l = accounts.where(a -> value != null && value.equals(Call.s(a, key)));
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject byPhoneOrEmail(String value) {
        JsonObject a = byContact("phoneNumber", value);
        return a != null ? a : byContact("email", value);
    }

    JsonObject newAccount(String nickname, String avatar) {
        JsonObject a = accounts.add(0, obj("avatar", avatar, "logoffStatus", false, "_thirds", new JsonObject()));
        int id = Call.i(a, "accountId");
        a.addProperty("nickname", nickname != null && !nickname.isEmpty() ? nickname : "user" + id);
        a.addProperty("networkId", String.valueOf(id));
        return a;
    }

    String issueToken(JsonObject a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, Call.i(a, "accountId"));
        return t;
    }

    void dropTokens(int accountId) {
        tokens.values().removeIf(v -> v == accountId);
    }

    String sendCode(String target, String msgType) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(target, code);
        System.out.println("[stand-in server] verification code for " + target + " (" + msgType + "): " + code);
        return code;
    }

    boolean codeMatches(String target, String code) {
        return target != null && code != null && code.equals(codes.get(target));
    }

    /** Checks the code sent to target and uses it up. */
    void useCode(String target, String code) {
        if (!codeMatches(target, code)) throw new Fail(Fail.BAD_CODE, "wrong or expired verification code");
        codes.remove(target);
    }

    JsonObject person(int accountId) {
        JsonObject a = accounts.find(accountId);
        return obj("accountId", accountId, "nickname", Call.s(a, "nickname"), "avatar", Call.s(a, "avatar"));
    }

    void message(int to, String content, String jumpType) {
        messages.add(to, obj("content", content, "readStatus", false, "jumpType", jumpType));
    }

    // ---- teams ----

    Set<Integer> members(int teamId) {
        return teamMembers.computeIfAbsent(teamId, k -> new LinkedHashSet<>());
    }

    Set<Integer> sceneMembers(int sceneId) {
        return sceneMembers.computeIfAbsent(sceneId, k -> new HashSet<>());
    }

    JsonObject ownTeam(int accountId) {
        List<JsonObject> l = teams.mine(accountId);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Takes accountId out of teamId and out of every scene of its owner. */
    void leaveTeam(JsonObject team, int accountId) {
        members(Call.i(team, "teamId")).remove(accountId);
        for (JsonObject sc : scenes.mine(Call.i(team, "accountId"))) sceneMembers(Call.i(sc, "sceneId")).remove(accountId);
    }

    // ---- square review ----

    /** The stand-in moderator: a share waiting for review passes once -Dstandin.reviewMillis (read each time) have gone by. */
    void reviewDue() {
        long now = System.currentTimeMillis(), wait = Long.getLong("standin.reviewMillis", 2000);
        for (JsonObject sh : shares.where(x -> "WAIT_CHECK".equals(Call.s(x, "checkStatus"))))
            if (now - sh.get("_submitted").getAsLong() >= wait) review(sh, "PASS", null);
    }

    void review(JsonObject share, String status, String reason) {
        share.addProperty("checkStatus", status);
        share.addProperty("rejectReason", reason);
        shares.touch(share);
        message(Call.i(share, "accountId"), "Your share \"" + Call.s(share, "effectName") + "\" was "
                + ("PASS".equals(status) ? "approved" : "rejected" + (reason == null ? "" : ": " + reason)) + ".", "NONE");
    }
}
