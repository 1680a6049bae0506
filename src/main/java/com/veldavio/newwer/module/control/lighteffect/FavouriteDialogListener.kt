/*
 * Fills a light-effect save request from a single-input dialog and saves it when the dialog is
 * confirmed, while cancel does nothing. The request gets the typed name, the fixed effect tag
 * "SYSTEM" and the owning fragment's current system type, then goes either to the demo preset
 * store or to the fragment's presenter.
 */
package com.veldavio.newwer.module.control.lighteffect

import com.veldavio.newwer.R
import com.veldavio.newwer.db.entity.ReqSaveLightEffect
import com.veldavio.newwer.db.impl.DemoSaveLightEffectImpl
import com.veldavio.newwer.db.inter.IDBCallback
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog

import io.reactivex.disposables.Disposable

class FavouriteDialogListener(val reqSaveLightEffect: ReqSaveLightEffect, private val fragment: SystemFragment
) :
    CommonSingleInputDialog.OnClickListener {
    /**
     * The dialog text is stored as the name unchanged.
     */
    override fun onConfirm(content: String) {
        reqSaveLightEffect.lightName = content
        reqSaveLightEffect.lightEffect = "SYSTEM"

        reqSaveLightEffect.lightSystemType = fragment.lightSystemType
        // In demo mode the request is saved alone as a one-item list, and a toast is shown only
        // when the callback reports true.
        if (fragment.isDemo) {
            val list = java.util.ArrayList<ReqSaveLightEffect>()
            list.add(reqSaveLightEffect)
            DemoSaveLightEffectImpl.saveDemoPreset(list, object : IDBCallback<Boolean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onResult(result: Boolean?) {
                    if (result!!) {
                        fragment.showToast(fragment.getString(R.string.menu_collect_success))
                    }
                }

                override fun onError(throwable: Throwable?) {}
            })
        } else {
            fragment.mPresenter!!.saveLightEffect(reqSaveLightEffect)
        }
    }

    override fun onCancel() {}
}
