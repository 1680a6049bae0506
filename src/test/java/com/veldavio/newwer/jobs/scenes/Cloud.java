/*
 * Talks to the app's server API directly over HTTP, as another user or as the same user outside
 * the app, so tests can set up server state and check it. The constructor signs in with an email
 * code and keeps the token and the account id. Every later call sends that token and returns
 * resultData, failing the test when resultStatus is false.
 */
package com.veldavio.newwer.jobs.scenes;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldavio.newwer.host.Host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Another user's phone (or this user's, before the app): calls to the stand-in server's API. */
final class Cloud {
    /**
     * The session token from sign-in, sent as the accessToken header by the one-argument-less
     * call.
     */
    final String token;
    final int accountId;

    /** Signs in with an email code (the account is made on first use). */
    Cloud(String email) {
        // A code must be requested first, and Host.code(email) then gives that code for the login
        // body.
        call(null, "GET", "/common/validatecode?validateMethod=EMAIL&msgType=LOGIN&validateParam=" + email, null);
        JsonObject r = call(null, "POST", "/account/login/common", "{\"validateMethod\":\"EMAIL\",\"loginMethod\":\"VALIDATE_CODE\","
                + "\"validateParam\":\"" + email + "\",\"loginParam\":\"" + Host.code(email) + "\"}").getAsJsonObject();
        token = r.get("accessToken").getAsString();
        accountId = r.get("accountId").getAsInt();
    }

    JsonElement call(String method, String path, String json) {
        return call(token, method, path, json);
    }

    /** A new scene with one light in it; its id. */
    int scene(String name, String lightCode, String lightName) {
        // resultData is the new scene's id itself. The light is then added with the fixed model
        // RGB660.
        int id = call("POST", "/home/scenes/0", "{\"sceneName\":\"" + name + "\"}").getAsInt();
        call("POST", "/home/scenes/" + id + "/devices", "{\"devices\":[{\"deviceCode\":\"" + lightCode + "\",\"deviceName\":\""
                + lightName + "\",\"deviceModel\":\"RGB660\"}]}");
        return id;
    }

    /** The names of this account's scenes of a kind (MINE or SHARE), as the server lists them. */
    String scenes(String dataType) {
        StringBuilder names = new StringBuilder();
        // Each name is followed by ';', so an account with no scenes gives "" and one with a
        // single scene gives "Studio A;".
        for (JsonElement s : call("GET", "/home/scenes?dataType=" + dataType, null).getAsJsonObject().getAsJsonArray("sceneList")) {
            names.append(s.getAsJsonObject().get("sceneName").getAsString()).append(';');
        }
        return names.toString();
    }

    private static JsonElement call(String token, String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "bluetoothlight/app/v1" + path).openConnection();
            c.setRequestMethod(method);
            // The token is null only for the constructor's two sign-in calls.
            if (token != null) {
                c.setRequestProperty("accessToken", token);
            }
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            JsonObject r = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The failure message carries the method, the path and the whole reply, so a refused
            // call shows its reason.
            assertTrue(method + " " + path + ": " + r, r.get("resultStatus").getAsBoolean());
            return r.get("resultData");
        } catch (IOException e) {
            // Wrapped unchecked so callers need no throws clause; an HTTP error status also makes
            // getInputStream throw here.
            throw new UncheckedIOException(e);
        }
    }
}
