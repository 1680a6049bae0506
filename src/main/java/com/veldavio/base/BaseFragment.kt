/*
 * A base fragment built on LazyFragment. It inflates the layout from getLayoutId and runs
 * initView, initEvent and initData in that order once the view exists. As a SimpleImmersionOwner
 * it puts the toolbar below the status bar with dark icons and keyboard handling on. The lazy-load
 * and visibility hooks are empty here, for subclasses to override.
 */
package com.veldavio.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionOwner

/**
 * 懒加载的基类
 */
abstract class BaseFragment : LazyFragment(), SimpleImmersionOwner {

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.toolbar)
            .statusBarDarkFont(true)
            .keyboardEnable(true).init()
    }

    /**
     * The null parent means the layout_* attributes on the layout's root element are not applied.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), null)


    override fun onLazyBeforeView() {

    }


    override fun onLazyAfterView() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created again, for example on returning from the back stack,
        // so the init hooks must handle being called again.
        initView()
        initEvent()
        initData()
    }

    override fun onInvisible() {

    }


    override fun onVisible() {

    }


    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initEvent()

    abstract fun initData()


    /**
     * 设置状态栏字体图标为浅色
     */
    protected fun setImmersionBarLight() {
        // Applies the same settings as initImmersionBar, but with light icons.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.toolbar)
            .statusBarDarkFont(false)
            .keyboardEnable(true).init()
    }

    /**
     * 设置状态栏字体图标为深色
     */
    protected fun setImmersionBarDark() {
        // Applies the same settings as initImmersionBar, which already uses dark icons.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.toolbar)
            .statusBarDarkFont(true)
            .keyboardEnable(true).init()
    }

}
