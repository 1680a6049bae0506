package com.veldavio.base

import androidx.fragment.app.Fragment

/**
 * Fragment whose lazy hooks run once, on its first resume; onVisible and onInvisible follow every
 * resume and pause.
 */
abstract class LazyFragment : Fragment() {
    private var lazyDone = false

    override fun onResume() {
        super.onResume()
        if (!lazyDone) {
            lazyDone = true
            onLazyBeforeView()
            onLazyAfterView()
        }
        onVisible()
    }

    override fun onPause() {
        onInvisible()
        super.onPause()
    }

    abstract fun onLazyBeforeView()
    abstract fun onLazyAfterView()
    abstract fun onVisible()
    abstract fun onInvisible()
}
