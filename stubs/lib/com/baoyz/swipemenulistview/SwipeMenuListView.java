// Stand-in for the swipe menu list (com.baoyz.swipemenulistview): a ListView whose rows slide
// aside under a horizontal swipe to show a menu built by the creator; tapping a menu item tells
// the listener.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open, false to close it. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** Swipe to the left, the menu is on the right; any other direction: swipe right, menu on the left. */
    public static final int DIRECTION_LEFT = 1;

    SwipeMenuCreator creator;
    int direction = DIRECTION_LEFT;
    private OnMenuItemClickListener listener;
    private final int touchSlop;
    private float downX, downY, startOffset;
    private SwipeMenuRow touchRow, openRow;
    private boolean swiping;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(this, adapter));
    }

    void menuItemClicked(SwipeMenuRow row, int index) {
        if (listener == null || !listener.onMenuItemClick(row.position, row.menu, index)) {
            row.setOffset(0);
            if (openRow == row) {
                openRow = null;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !swiping && startSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && !swiping) {
            startSwipe(ev);
        }
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        float offset = startOffset + ev.getX() - downX;
        int width = touchRow.menuWidth;
        offset = direction == DIRECTION_LEFT ? Math.max(-width, Math.min(0, offset)) : Math.max(0, Math.min(width, offset));
        if (action == MotionEvent.ACTION_MOVE) {
            touchRow.setOffset(offset);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Past half the menu's width it opens fully, otherwise it closes.
            boolean open = action == MotionEvent.ACTION_UP && offset != 0 && Math.abs(offset) >= width / 2f;
            // The row jumps straight to open or closed with no animation here, where the library's
            // list scrolls the menu into place smoothly.
            touchRow.setOffset(open ? (direction == DIRECTION_LEFT ? -width : width) : 0);
            openRow = open ? touchRow : null;
            swiping = false;
        }
        return true;
    }

    /** Finds the row under the touch and closes any other open row. */
    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchRow = child instanceof SwipeMenuRow ? (SwipeMenuRow) child : null;
        if (openRow != null && openRow != touchRow) {
            openRow.setOffset(0);
            openRow = null;
        }
    }

    /**
     * Starts a swipe on a mostly horizontal move past the slop: in the set direction, or back on
     * an open row. A vertical move first leaves the gesture to the list.
     */
    private boolean startSwipe(MotionEvent ev) {
        if (touchRow == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) >= Math.abs(dx)) {
            touchRow = null;
            return false;
        }
        if (Math.abs(dx) <= touchSlop) {
            return false;
        }
        boolean opening = direction == DIRECTION_LEFT ? dx < 0 : dx > 0;
        if (!opening && touchRow.offset() == 0) {
            touchRow = null;
            return false;
        }
        swiping = true;
        startOffset = touchRow.offset();
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
