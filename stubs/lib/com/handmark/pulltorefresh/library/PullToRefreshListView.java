// Stand-in for the pull-to-refresh list (com.handmark.pulltorefresh.library): a ListView inside
// the pullable layout, with an empty view shown in its place while the adapter has no rows.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private final FrameLayout content;
    /**
     * The list stays private here with no getRefreshableView, which the library uses to hand its
     * inner ListView to callers.
     */
    private final ListView list;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new FrameLayout(context);
        list = new ListView(context);
        content.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addContent(content);
    }

    public void setAdapter(ListAdapter adapter) {
        list.setAdapter(adapter);
    }

    /** Adds the view over the list; the list shows it, and hides itself, while it has no rows. */
    public void setEmptyView(View emptyView) {
        content.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        list.setEmptyView(emptyView);
    }

    @Override
    boolean isAtTop() {
        if (list.getVisibility() != VISIBLE || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    boolean isAtBottom() {
        if (list.getVisibility() != VISIBLE || list.getChildCount() == 0) {
            return true;
        }
        return list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
