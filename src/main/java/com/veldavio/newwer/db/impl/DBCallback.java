/*
 * Provides an IDBCallback whose three hooks do nothing, so a caller can subclass it and override
 * only the events it needs.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.inter.IDBCallback;

import io.reactivex.disposables.Disposable;

/**
 * @desc : 通用Callback
 */
public class DBCallback<T> implements IDBCallback<T> {
    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onResult(T result) {

    }

    @Override
    public void onError(Throwable e) {

    }

}
