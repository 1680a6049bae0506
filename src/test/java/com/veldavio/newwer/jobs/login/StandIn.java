/*
 * Reaches the server the app uses as a second client over plain HTTP, to prepare accounts before a
 * test or to see what a job changed afterwards. call builds each request under the
 * bluetoothlight/app/v1 prefix and parses the JSON reply. Any IO failure becomes an AssertionError
 * that names the call. email and phone draw on one counter, so every account a run makes is new.
 * register chains a code login, which creates the account, with a password change under that
 * session's token.
 */
package com.veldavio.newwer.jobs.login;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldavio.base.extension.MD5;
import com.veldavio.newwer.host.Host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The stand-in server reached as another client of the same accounts: to prepare one, or to see what a job changed. */
final class StandIn {
    /**
     * Seeded from nanoTime modulo 100,000,000, so values differ across runs as well as within one;
     * each caller bumps it before use.
     */
    private static long next = System.nanoTime() % 100_000_000L;

    private StandIn() {
    }

    static String email(String name) {
        return name + (++next) + "@example.com";
    }

    static String phone() {
        // The modulo and %08d always give eight digits: next 99 becomes 100 and gives 13900000100,
        // and next 123456788 becomes 123456789 and gives 13923456789.
        return "139" + String.format("%08d", ++next % 100_000_000L);
    }

    static JsonObject call(String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Host.serverUrl() + "bluetoothlight/app/v1" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("accessToken", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                // setDoOutput must come before getOutputStream. The body is sent as UTF-8 JSON.
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws IOException here on an error status, so an error reply
            // surfaces as an AssertionError and is never parsed as JSON.
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(method + " " + path, e);
        }
    }

    /**
     * validateMethod and validateParam name the account type and the address, and loginMethod and
     * loginParam name the proof; the request carries no token.
     */
    private static JsonObject login(String method, String account, String loginMethod, String param) {
        JsonObject b = new JsonObject();
        b.addProperty("validateMethod", method);
        b.addProperty("validateParam", account);
        b.addProperty("loginMethod", loginMethod);
        b.addProperty("loginParam", param);
        return call("POST", "/account/login/common", null, b.toString());
    }

    /** Signs in with a code sent to the phone or email (an account is made on first use); the session's reply. */
    static JsonObject codeLogin(String method, String account) {
        // A login code is requested first, so Host.code has one to return; the address is
        // URL-encoded because an email carries @ and may carry +.
        call("GET", "/common/validatecode?checked=false&msgType=LOGIN&validateMethod=" + method
                + "&validateParam=" + URLEncoder.encode(account, StandardCharsets.UTF_8), null, null);
        return login(method, account, "VALIDATE_CODE", Host.code(account)).getAsJsonObject("resultData");
    }

    static JsonObject passwordLogin(String method, String account, String password) {
        // The password is sent as its MD5 hash, the same form register stores.
        return login(method, account, "PASSWORD", MD5.encryption(password));
    }

    /** An account with this password; its session token. */
    static String register(String method, String account, String password) {
        String token = codeLogin(method, account).get("accessToken").getAsString();
        call("PUT", "/account/password", token, "{\"newPassword\":\"" + MD5.encryption(password) + "\"}");
        return token;
    }
}
