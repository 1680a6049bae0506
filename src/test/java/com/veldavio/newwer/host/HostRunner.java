package com.veldavio.newwer.host;

import com.veldavio.newwer.app.App;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.UncheckedIOException;

import standin.server.StandInServer;

/**
 * Robolectric, the host, with the stand-in cloud server running before the app starts: one server
 * per JVM, and the app's base URL setting pointed at it.
 */
public class HostRunner extends RobolectricTestRunner {
    private static StandInServer server;

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        synchronized (HostRunner.class) {
            if (server == null) {
                try {
                    server = StandInServer.start(0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                System.setProperty(App.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
            }
        }
    }
}
