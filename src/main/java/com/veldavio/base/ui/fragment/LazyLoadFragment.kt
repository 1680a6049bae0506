/*
 * Fragment base that publishes every lifecycle callback into a BehaviorSubject for RxLifecycle
 * binding and splits loading into two hooks. initData runs in each onViewCreated, after
 * CREATE_VIEW is emitted and views are bound, so it runs again whenever the view is recreated.
 * requestData runs at most once per instance, gated by dataRequested and the deprecated
 * userVisibleHint. Either onResume or setUserVisibleHint can trigger that request, whichever first
 * finds the fragment both resumed and visible.
 */
package com.veldavio.base.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.gyf.immersionbar.components.SimpleImmersionOwner
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Page fragment: inflates getLayoutId, binds the views, calls initData when the view exists and
 * requestData once, the first time the page is resumed while visible to the user. Containers call
 * onShow and onHide when they switch pages. It is an RxLifecycle provider for its presenter.
 */
abstract class LazyLoadFragment : Fragment(), SimpleImmersionOwner, LifecycleProvider<FragmentEvent> {
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    /**
     * Never reset, so a destroyed and recreated view does not cause a second requestData on the
     * same instance.
     */
    private var dataRequested = false

    protected abstract fun getLayoutId(): Int

    protected abstract fun initData()

    protected abstract fun requestData()

    open fun onShow() {}

    open fun onHide() {}

    /**
     * The bundle travels as one extra under tag: the receiver reads getBundleExtra(tag).
     */
    open fun goToActivity(cls: Class<*>?, tag: String?, bundle: Bundle?) {
        val intent = Intent(requireContext(), cls)
        if (bundle != null) {
            intent.putExtra(tag, bundle)
        }
        startActivity(intent)
    }

    open fun goToActivity(cls: Class<*>?) {
        goToActivity(cls, "", null)
    }

    /**
     * No-op by default; because immersionBarEnabled returns true, it is called from onViewCreated,
     * where subclasses can set up their bar.
     */
    override fun initImmersionBar() {}

    override fun immersionBarEnabled(): Boolean = true

    /**
     * attachToRoot is false because the FragmentManager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // CREATE_VIEW is emitted before initData, so a stream bound there with bindToLifecycle
        // ends at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
        ButterKnife.bind(this, view)
        if (immersionBarEnabled()) {
            initImmersionBar()
        }
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed) {
            requestDataOnce()
        }
    }

    @Suppress("DEPRECATION")
    private fun requestDataOnce() {
        // userVisibleHint defaults to true, so a fragment used outside a pager requests on its
        // first resume.
        if (!dataRequested && userVisibleHint) {
            dataRequested = true
            requestData()
        }
    }

    override fun lifecycle(): Observable<FragmentEvent> = lifecycleSubject.hide()

    override fun <T> bindUntilEvent(event: FragmentEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    /**
     * bindFragment pairs each event with its end, e.g. CREATE_VIEW with DESTROY_VIEW and RESUME
     * with PAUSE.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindFragment(lifecycleSubject)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
        // Called after RESUME is emitted, so streams bound in requestData end at PAUSE.
        requestDataOnce()
    }

    override fun onPause() {
        // Pause, stop and the destroy events are emitted before super, so bound streams end while
        // the fragment is still in its earlier state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }
}
