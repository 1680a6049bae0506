/*
 * Pushes each activity lifecycle callback into a BehaviorSubject, so RxJava streams composed with
 * bindToLifecycle or bindUntilEvent complete when the activity reaches the matching event. Create,
 * start and resume are emitted after the super call; pause, stop and destroy are emitted before
 * it, so a bound stream ends while the activity is still in its earlier state.
 */
package com.veldavio.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * AppCompatActivity that is an RxLifecycle provider: bindToLifecycle() ends a stream at the event
 * that matches the one it was bound in (create → destroy, resume → pause, ...).
 */
abstract class RxActivity : AppCompatActivity(), LifecycleProvider<ActivityEvent> {
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, which is how
     * bindToLifecycle learns the current state; e.g. a stream bound after RESUME ends at PAUSE.
     */
    private val lifecycleSubject = BehaviorSubject.create<ActivityEvent>()

    /**
     * hide() stops callers from casting back to the subject and pushing their own events.
     */
    override fun lifecycle(): Observable<ActivityEvent> = lifecycleSubject.hide()

    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> =
        RxLifecycle.bindUntilEvent(lifecycleSubject, event)

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindActivity(lifecycleSubject)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(ActivityEvent.CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }
}
