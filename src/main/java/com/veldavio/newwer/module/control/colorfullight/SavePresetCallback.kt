/*
 * Turns a Boolean database result into feedback on an HSIFragment: true shows the collect-success
 * toast. onSubscribe and onError are empty, so the disposable is not kept and an error shows
 * nothing.
 */
package com.veldavio.newwer.module.control.colorfullight

import com.veldavio.newwer.R
import com.veldavio.newwer.db.inter.IDBCallback
import io.reactivex.disposables.Disposable

class SavePresetCallback(private val fragment: HSIFragment) : IDBCallback<Boolean> {

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * A null result throws NullPointerException. A false result shows nothing.
     */
    override fun onResult(result: Boolean?) {
        if (result!!) {
            fragment.showToast(fragment.getString(R.string.menu_collect_success))
        }
    }

    override fun onError(throwable: Throwable) {
    }

}
