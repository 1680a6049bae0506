/*
 * Base activity for MVP screens. The presenter is created while the activity object is
 * constructed, before onCreate, and the activity stays registered with ActivityStack from onCreate
 * until after onDestroy. The layout is set and views are bound in onCreate, before the subclass's
 * own set-up runs. The navigation helpers wrap an optional Bundle as one extra, and a single
 * reused progress dialog is shown and dismissed on demand.
 */
package com.veldavio.base.ui.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import butterknife.ButterKnife
import com.gyf.immersionbar.ImmersionBar
import com.veldavio.base.ActivityStack
import com.veldavio.base.R
import com.veldavio.base.RxActivity
import com.veldavio.base.presenter.BasePresenter

/**
 * Base of the MVP screens: creates the presenter named by P, sets the layout, binds the views and,
 * after the subclass's onCreate, calls initData.
 */
abstract class BaseMvpActivity<P : BasePresenter<*>> : RxActivity() {

    /**
     * attach walks up from the runtime class to the one that directly extends BaseMvpActivity and
     * instantiates its first type argument through a no-argument constructor. For example,
     * LoginActivity : BaseMvpActivity<LoginPresenter> yields a new LoginPresenter; a presenter
     * that cannot be built this way ends in IllegalStateException.
     */
    val mPresenter: P = BasePresenter.attach(this, BaseMvpActivity::class.java)

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.INSTANCE.addActivity(this)
        setContentView(getLayoutId())
        // ButterKnife looks views up in the inflated layout, so it must follow setContentView.
        ButterKnife.bind(this)
        ImmersionBar.with(this).keyboardEnable(true)
            .titleBarMarginTop(R.id.toolbar)
            .statusBarDarkFont(false).init()
    }

    /** initData runs once the subclass's onCreate is done (e.g. SceneActivity opens its databases there). */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        initData()
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        dismissProgressDialog()
        super.onDestroy()
        ActivityStack.INSTANCE.reduceActivity(this)
    }

    open fun showToast(message: String?) {
        // Toasts can be requested from any thread; a finishing activity skips them.
        runOnUiThread {
            if (!isFinishing) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The bundle travels as one extra under tag: the receiver reads getBundleExtra(tag).
     */
    open fun goToActivity(cls: Class<*>?, tag: String?, bundle: Bundle?) {
        startActivity(intentOf(cls, tag, bundle))
    }

    open fun goToActivity(cls: Class<*>?) {
        goToActivity(cls, "", null)
    }

    fun goToActivityForResult(cls: Class<*>?, tag: String?, bundle: Bundle?, requestCode: Int) {
        startActivityForResult(intentOf(cls, tag, bundle), requestCode)
    }

    private fun intentOf(cls: Class<*>?, tag: String?, bundle: Bundle?): Intent {
        val intent = Intent(this, cls)
        if (bundle != null) {
            // With a null bundle no extra is added and tag is ignored, which the one-argument
            // overload relies on.
            intent.putExtra(tag, bundle)
        }
        return intent
    }

    fun showProgressDialog(message: String?) {
        if (progressDialog == null) {
            // Created once and reused; back presses and outside touches cannot cancel it.
            progressDialog = ProgressDialog(this).apply { setCancelable(false) }
        }
        progressDialog!!.setMessage(message)
        progressDialog!!.show()
    }

    fun dismissProgressDialog() {
        // Does nothing if no dialog was ever created.
        progressDialog?.dismiss()
    }
}
