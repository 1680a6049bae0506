// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): a FrameLayout around one list.
// Pulling the list down at its top refreshes, pulling it up at its end loads more; a line of text
// shows the state until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView stateText;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean busy;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        stateText = new TextView(context);
        stateText.setGravity(Gravity.CENTER);
        stateText.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        // Both setters share one field in this stub, so setting a plain refresh listener drops an
        // earlier load-more listener, and pull-up is then ignored. The library keeps the refresh
        // and load-more listeners apart.
        this.listener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh; the listener is called on the next pass of the main loop, so it may be set
     * after this call.
     */
    public boolean autoRefresh() {
        return start(false);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(this::finish, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        finish();
        return this;
    }

    private void finish() {
        busy = false;
        stateText.setVisibility(GONE);
    }

    private boolean start(boolean loadMore) {
        if (busy) {
            return false;
        }
        busy = true;
        stateText.setText(loadMore ? ClassicsFooter.REFRESH_FOOTER_LOADING : ClassicsHeader.REFRESH_HEADER_REFRESHING);
        ((LayoutParams) stateText.getLayoutParams()).gravity = loadMore ? Gravity.BOTTOM : Gravity.TOP;
        stateText.setVisibility(VISIBLE);
        handler.post(() -> {
            if (loadMore) {
                ((OnRefreshLoadMoreListener) listener).onLoadMore(this);
            } else if (listener != null) {
                listener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pull(event.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(event.getY() - downY);
            if (pull != 0) {
                start(pull < 0);
            }
        }
        return true;
    }

    /**
     * 1 for a pull down at the top of the list, -1 for a pull up at its end, 0 otherwise.
     */
    private int pull(float dy) {
        View list = getChildAt(0);
        if (dy > touchSlop && enableRefresh && !list.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && listener instanceof OnRefreshLoadMoreListener
                && !list.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }
}
