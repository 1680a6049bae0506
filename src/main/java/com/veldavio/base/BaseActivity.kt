/*
 * A base screen whose onCreate adds it to ActivityStack, sets the layout from getLayoutId, binds
 * views, sets up the status bar, and then calls initView, initEvent and initData in that order.
 * onDestroy removes it from ActivityStack again. Subclasses can also change the status bar icon
 * colour, grow a header by the status bar height, show toasts from any thread, and start other
 * screens.
 */
package com.veldavio.base

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import butterknife.ButterKnife
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : RxActivity() {

    /**
     * Read only when the status bar is set up in onCreate or in setImmersionBarLight/Dark, so a
     * change made later takes effect only on the next of those calls.
     */
    var isKeyBoardEnable: Boolean = true   //默认Activity键盘弹起不遮挡布局
    lateinit var mImmersionBar: ImmersionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.INSTANCE.addActivity(this)
        setContentView(getLayoutId())
        // Binding must come after setContentView so the views it looks up already exist.
        ButterKnife.bind(this)
        setImmersionBar()
        // The init hooks run last so they can use bound views and a status bar that is already set
        // up.
        initView()
        initEvent()
        initData()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()
    abstract fun initEvent()
    abstract fun initData()

    private fun setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this)
        // Same settings as setImmersionBarLight: the toolbar is pushed below the status bar, with
        // light icons.
        mImmersionBar.keyboardEnable(isKeyBoardEnable)
            .titleBarMarginTop(R.id.toolbar)
            .statusBarDarkFont(false).init()
    }

    /**
     * 设置状态栏字体图标为浅色
     */
    protected fun setImmersionBarLight() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.keyboardEnable(isKeyBoardEnable)
            .titleBarMarginTop(R.id.toolbar)
            .statusBarDarkFont(false).init()
    }

    /**
     * 设置状态栏字体图标为深色
     */
    protected fun setImmersionBarDark() {
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.keyboardEnable(isKeyBoardEnable).titleBarMarginTop(R.id.toolbar)
            .statusBarDarkFont(true).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.INSTANCE.reduceActivity(this)
    }

    /**
     * 避免status_bar遮挡状态栏信息
     */
    protected open fun setStatusBar(layoutId: Int) {

        val view = findViewById<ViewGroup>(layoutId)

        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)

        // post waits until the view has been laid out, so its height is the real measured one and
        // not zero.
        view.post {
            //原始高度
            val originHeight = view.height
            //修改高度
            val layoutParams = view.layoutParams
            // For example, a 150 px header with a 63 px status bar becomes 213 px. Each call adds
            // the status bar height again.
            layoutParams.height = originHeight + statusBarHeight
            view.layoutParams = layoutParams

        }
    }

    /**
     * toast
     *
     * @param message
     */
    open fun showToast(message: String?) {
        // runOnUiThread lets background threads call this, and the isFinishing check skips toasts
        // for a screen that is closing.
        runOnUiThread {
            if (!this@BaseActivity.isFinishing) {
                Toast.makeText(this@BaseActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * toast
     *
     * @param strongMessage
     */
    open fun showToastLong(strongMessage: String?) {
        runOnUiThread {
            if (!this@BaseActivity.isFinishing) {
                Toast.makeText(this@BaseActivity, strongMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    open fun goToActivity(cls: Class<*>?, tag: String?, bundle: Bundle?) {

        val intent = Intent(this@BaseActivity, cls)

        if (bundle != null) {
            // The whole bundle is stored as one extra under tag, so the target screen reads it
            // with getBundleExtra(tag).
            intent.putExtra(tag, bundle)
        }
        startActivity(intent)
    }

    open fun goToActivity(cls: Class<*>?) {
        // No bundle is passed, so the empty tag is never used.
        goToActivity(cls, "", null)
    }

}
