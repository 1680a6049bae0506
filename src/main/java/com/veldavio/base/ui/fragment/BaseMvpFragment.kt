/*
 * Adds to LazyLoadFragment a presenter built at construction time from the type argument P, plus a
 * toast helper that posts to the host activity's UI thread.
 */
package com.veldavio.base.ui.fragment

import android.widget.Toast
import com.veldavio.base.presenter.BasePresenter

/**
 * LazyLoadFragment with the presenter named by P.
 */
abstract class BaseMvpFragment<P : BasePresenter<*>> : LazyLoadFragment() {

    val mPresenter: P = BasePresenter.attach(this, BaseMvpFragment::class.java)

    open fun showToast(message: String?) {
        // Before attach or after detach there is no activity, and the toast is dropped.
        val activity = activity ?: return
        activity.runOnUiThread {
            if (!activity.isFinishing) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
