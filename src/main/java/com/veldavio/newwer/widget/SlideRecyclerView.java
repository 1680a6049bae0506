/*
 * Handles sideways dragging of rows. onInterceptTouchEvent records the row under the finger and
 * takes over the gesture once the movement is clearly horizontal. onTouchEvent then moves that
 * row's own scrollX, and on release snaps it open or closed with the Scroller. computeScroll plays
 * out that Scroller animation over the following frames. These methods share slideRow, menuWidth
 * and the stored touch positions during a gesture.
 */
package com.veldavio.newwer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows slide left to reveal a menu. A row is a ViewGroup whose last child is
 * the menu, laid out beyond the right edge; dragging scrolls the row by at most the menu width.
 * Only one row stays open: touching another row closes it.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * This is the distance the finger has to move before a drag counts as a slide rather than a
     * tap.
     */
    private final int touchSlop;
    private final Scroller scroller;
    /** Row being dragged or left open. */
    private ViewGroup slideRow;
    /**
     * When this is 0, the row under the last down event has no menu, and no slide can start.
     */
    private int menuWidth;
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = y;
                sliding = false;
                View child = findChildViewUnder(x, y);
                // A new touch on a different row, or on empty space, stops any animation in
                // progress and snaps the previously open row shut without animating.
                if (slideRow != null && slideRow != child) {
                    scroller.abortAnimation();
                    slideRow.scrollTo(0, 0);
                }
                // Only a ViewGroup row with at least two children has a menu, and its width is
                // taken from the last child.
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1) {
                    slideRow = (ViewGroup) child;
                    menuWidth = slideRow.getChildAt(slideRow.getChildCount() - 1).getWidth();
                } else {
                    // slideRow may still point to the old row here. Setting menuWidth to 0 is what
                    // stops ACTION_MOVE from starting a slide.
                    menuWidth = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX, dy = y - downY;
                // The horizontal movement must exceed the slop and also be larger than the
                // vertical movement. With a slop of 16, dx 30 and dy 10 starts a slide, while dx
                // 30 and dy 40 leaves the vertical scroll to the RecyclerView.
                if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    // lastX is reset to the point where interception happens, so the first drag
                    // step does not also apply the slop distance already travelled.
                    lastX = x;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // sliding is only set when menuWidth is above 0, which in turn needs slideRow to be set.
        // That is why slideRow is never null past this check.
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left increases scrollX by lastX minus x, clamped to 0 through
                // menuWidth. For example, with menuWidth 200 and scrollX 150, an 80px move to the
                // left gives 230, which is clamped to 200.
                int scrollX = (int) Math.max(0, Math.min(menuWidth, slideRow.getScrollX() + lastX - x));
                slideRow.scrollTo(scrollX, 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                int from = slideRow.getScrollX();
                // The row snaps open if it is more than half revealed, and closed otherwise. For
                // example, at 120 of 200 it animates +80 to fully open, while at 100 it goes back
                // to 0.
                int to = from > menuWidth / 2 ? menuWidth : 0;
                scroller.startScroll(from, 0, to - from, 0);
                invalidate();
                break;
        }
        // Every event of a slide is consumed, so the list does not scroll while a row is being
        // dragged.
        return true;
    }

    @Override
    public void computeScroll() {
        // On each frame the Scroller moves forward one step, and the row follows it. invalidate
        // asks for the next frame until the Scroller reports that it has finished.
        if (slideRow != null && scroller.computeScrollOffset()) {
            slideRow.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * Slides the open row, if any, back to its closed position.
     */
    public void closeMenu() {
        if (slideRow != null && slideRow.getScrollX() != 0) {
            // The row is animated from its current offset back to 0, and the same computeScroll
            // loop drives the animation.
            scroller.startScroll(slideRow.getScrollX(), 0, -slideRow.getScrollX(), 0);
            invalidate();
        }
    }
}
