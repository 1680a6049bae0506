/*
 * Connects RxJava database streams to IDBCallback listeners. Both helpers run the work on the io
 * scheduler and deliver every event on the Android main thread. Reads that emit one value go
 * through addSingleQuery, which forwards the value or the error. Writes go through
 * addCompletableQuery, which reports true when the write finishes. A null callback is allowed: the
 * subscription still runs, but its events are dropped. The subclasses shown here call these
 * protected static helpers from their own static methods.
 */
package com.veldavio.newwer.db.impl;

import androidx.room.EmptyResultSetException;

import com.veldavio.newwer.db.inter.IDBCallback;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc : 公共方法
 */
public class DBDaoImpl {

    /**
     * 处理Single Query查询
     */
    protected static <T> void addSingleQuery(Single<T> single, IDBCallback<T> callback) {
        // subscribeOn moves the query onto the io pool, and observeOn makes each observer method
        // below run on the main thread. The Disposable is not kept here; only the callback
        // receives it, through onSubscribe.
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onSuccess(T result) {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // Room signals a Single query that found no row with
                            // EmptyResultSetException. That case is reported as a successful null
                            // result rather than an error, so onResult implementations must handle
                            // null.
                            if (e instanceof EmptyResultSetException) {
                                callback.onResult(null);
                            } else {
                                callback.onError(e);
                            }
                        }
                    }
                });
    }

    /**
     * 处理 非查询语句，如insert delete update等
     */
    protected static <T> void addCompletableQuery(Completable completable, IDBCallback<Boolean> callback) {
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (callback != null) {
                            callback.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (callback != null) {
                            // Completion carries no value, so true stands for success. A failed
                            // write reaches the callback only through onError, never as false.
                            callback.onResult(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }
}
