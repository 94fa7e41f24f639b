// Stand-in for the pull-to-refresh base view (com.handmark.pulltorefresh.library): a vertical
// layout of a label bar, the content and another label bar. Dragging the content down at its top,
// or up at its bottom, past a threshold and letting go starts a refresh and tells the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view can be pulled. */
    public enum Mode {
        /** Pull down at the top and pull up at the bottom. */
        BOTH(true, true);

        /**
         * Only BOTH exists here; the library's Mode also offers DISABLED, PULL_FROM_START,
         * PULL_FROM_END and MANUAL_REFRESH_ONLY.
         */
        final boolean start, end;

        Mode(boolean start, boolean end) {
            this.start = start;
            this.end = end;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        /** Pulled down at the top and released past the threshold. */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** Pulled up at the bottom and released past the threshold. */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final LoadingLayout header, footer;
    private final int touchSlop, barHeight;
    /**
     * Null until setMode is called, so nothing can be pulled here; the library's view pulls from
     * the start by default.
     */
    private Mode mode;
    private OnRefreshListener2<T> listener;
    private float downX, downY;
    /** 1 while pulling down at the top, -1 while pulling up at the bottom, else 0. */
    private int pulling;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barHeight = (int) (40 * getResources().getDisplayMetrics().density);
        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Puts the content between the two bars, taking the remaining height. */
    final void addContent(View content) {
        addView(content, 1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    abstract boolean isAtTop();

    abstract boolean isAtBottom();

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** The labels of the top bar (start) or the bottom bar (end). */
    public ILoadingLayout getLoadingLayoutProxy(boolean start, boolean end) {
        // With both flags true only the top bar's labels change here, whereas the library's proxy
        // applies the labels to both bars.
        return start ? header : footer;
    }

    /** Ends a refresh: both bars are hidden. */
    public void onRefreshComplete() {
        refreshing = false;
        // The bars vanish at once here; the library's view scrolls the bar back out of sight.
        header.hide();
        footer.hide();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev)) {
            pull(ev.getY() - downY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulling != 0 || startPull(ev)) {
                    pull(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling != 0) {
                    release(ev.getY() - downY, ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                break;
        }
        return true;
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        pulling = 0;
    }

    /** Starts a pull when the move is mostly vertical, past the slop, towards an end that can be pulled. */
    private boolean startPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (refreshing || mode == null || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
            return false;
        }
        if (dy > 0 && mode.start && isAtTop()) {
            pulling = 1;
        } else if (dy < 0 && mode.end && isAtBottom()) {
            pulling = -1;
        }
        if (pulling != 0) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return pulling != 0;
    }

    /** The bar grows by half the pulled distance; a pull of twice the bar height is enough. */
    private void pull(float dy) {
        float distance = Math.max(0, pulling * dy);
        (pulling > 0 ? header : footer).pulled((int) (distance / 2), distance >= 2 * barHeight);
    }

    private void release(float dy, boolean up) {
        LoadingLayout bar = pulling > 0 ? header : footer;
        boolean fromStart = pulling > 0;
        pulling = 0;
        if (up && dy * (fromStart ? 1 : -1) >= 2 * barHeight) {
            refreshing = true;
            bar.refreshing(barHeight);
            if (listener != null) {
                if (fromStart) {
                    listener.onPullDownToRefresh(this);
                } else {
                    listener.onPullUpToRefresh(this);
                }
            }
        } else {
            bar.hide();
        }
    }
}
