package com.veldavio.base.presenter;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.veldavio.base.presenter.view.BaseView;

import java.lang.reflect.ParameterizedType;

/**
 * Presenters get their view and the view's lifecycle from the MVP base screens, which create them
 * through {@link #attach}; requests are bound with lifecycleProvider.bindToLifecycle().
 */
public abstract class BasePresenter<V extends BaseView<?>> {
    protected V mView;
    protected LifecycleProvider<?> lifecycleProvider;

    /**
     * Creates the presenter that owner's class names as type argument of base, e.g. X for
     * {@code LoginActivity extends BaseMvpActivity<X>}. mView is owner when owner is a BaseView.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <P extends BasePresenter<?>> P attach(LifecycleProvider<?> owner, Class<?> base) {
        Class<?> c = owner.getClass();
        while (c.getSuperclass() != base) {
            c = c.getSuperclass();
        }
        Class<?> type = (Class<?>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            BasePresenter presenter = (BasePresenter) type.getDeclaredConstructor().newInstance();
            if (owner instanceof BaseView) {
                presenter.mView = (BaseView) owner;
            }
            presenter.lifecycleProvider = owner;
            return (P) presenter;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type, e);
        }
    }
}
