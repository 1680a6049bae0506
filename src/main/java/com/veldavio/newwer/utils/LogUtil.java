/*
 * Writes log lines to one file off the caller's thread. init opens the file, truncating any
 * earlier content, and starts a single-thread executor. writeLog queues each line on it, and
 * destroy closes the stream and stops the executor. Calls must go init, writeLog…, destroy; a
 * writeLog before init or after destroy only reports an error through Timber.
 */
package com.veldavio.newwer.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class LogUtil {
    private static String logFilePath;
    private static ExecutorService executorService;
    private static FileOutputStream fileOutputStream;

    public static void init(String logFilePath) {
        if (TextUtils.isEmpty(logFilePath)) {
            throw new RuntimeException("Log file path cannot be null.");
        }

        LogUtil.logFilePath = logFilePath;
        // One worker thread keeps lines in the order writeLog submitted them.
        executorService = Executors.newFixedThreadPool(1);
        File logFile = new File(LogUtil.logFilePath);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException("Create log file failed.");
            }
        }

        try {
            // Append is false, so each init overwrites what the file held before.
            fileOutputStream = new FileOutputStream(logFile, false);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File not found:" + logFilePath);
        }
    }

    public static synchronized void writeLog(final String log) {
        if (fileOutputStream == null) {
            Timber.e("please init first.");
            return;
        }
        // The stream is captured at submit time; if destroy closes it first, the write fails and
        // the IOException is logged.
        final FileOutputStream stream = fileOutputStream;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // getBytes uses the platform default charset, and flush after each line pushes
                    // it to the file at once.
                    stream.write((log + "\n").getBytes());
                    stream.flush();
                } catch (IOException e) {
                    Timber.e("Write log failed. %s", e.getMessage());
                }
            }
        });
    }

    public static synchronized void destroy() {
        if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                fileOutputStream = null;
            }
            // shutdownNow interrupts the worker and returns queued lines without writing them.
            executorService.shutdownNow();
        }
    }
}
