package com.veldavio.base.presenter.view;

import com.veldavio.base.presenter.BasePresenter;

/**
 * View side of the MVP pair. Presenters report failed requests through onError, which views may
 * leave as is.
 */
public interface BaseView<P extends BasePresenter<?>> {
    default void onError(Throwable e) {
    }
}
