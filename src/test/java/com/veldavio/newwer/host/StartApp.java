package com.veldavio.newwer.host;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.light.NearbyLights;

/**
 * The start command (README): runs the program under Robolectric, from SplashActivity, with the
 * stand-in server, and prints the screen it reaches. Not a test: `mvn -Pstart test` runs it.
 * -Dstart.user=EMAIL first signs that user in with an email code (a new account if need be), so the
 * app starts logged in. -Dstart.steps="id,id=text,..." then acts as a user would: taps the view with that id, or types
 * the text into it, printing each screen reached. -Dstart.lights=N first places N stand-in lights near the
 * phone (Bluetooth on), for "Add light" to find.
 */
@RunWith(HostRunner.class)
public class StartApp {
    @Test
    public void start() {
        String user = System.getProperty("start.user", "");
        NearbyLights.place(Integer.getInteger("start.lights", 0));
        if (user.isBlank()) {
            Host.start();
        } else {
            Host.signIn(user);
            Host.start();
        }
        System.out.println(Host.screen());
        Context app = RuntimeEnvironment.getApplication();
        for (String step : System.getProperty("start.steps", "").split(",")) {
            if (step.isBlank()) {
                continue;
            }
            String[] part = step.trim().split("=", 2);
            int id = app.getResources().getIdentifier(part[0], "id", app.getPackageName());
            if (part.length == 2) {
                Host.type(id, part[1]);
            } else {
                Host.click(id);
                System.out.println(Host.screen());
            }
        }
    }
}
