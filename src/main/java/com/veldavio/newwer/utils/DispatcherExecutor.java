package com.veldavio.newwer.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared thread pool for disk work that must stay off the main thread.
 */
public class DispatcherExecutor {

    private static final ExecutorService IO_EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getIOExecutor() {
        return IO_EXECUTOR;
    }
}
