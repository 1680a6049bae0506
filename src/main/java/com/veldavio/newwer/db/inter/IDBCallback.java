/*
 * Callback contract that hands back a typed result, an error, or the RxJava Disposable of the
 * subscription.
 */
package com.veldavio.newwer.db.inter;

import io.reactivex.disposables.Disposable;

public interface IDBCallback<T> {

    void onError(Throwable e);

    void onResult(T result);

    void onSubscribe(Disposable d);

}
