package com.veldavio.newwer.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a firmware file off the main thread.
 */
public class FirmwareNetControl {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GETs url and hands the body to saver on an IO thread; saver's answer (file written and
     * valid) reaches observer on the main thread. A failed request or an HTTP error reaches
     * observer.onError.
     */
    public static void downloadFile(String url, Function<ResponseBody, Boolean> saver, Observer<Boolean> observer) {
        Observable.fromCallable(() -> {
                    try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("HTTP " + response.code() + " for " + url);
                        }
                        return saver.apply(response.body());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
