// Part of the swipe menu list stand-in (com.baoyz.swipemenulistview): one row, holding the
// adapter's view over its menu. Sliding the view aside uncovers the menu.
package com.baoyz.swipemenulistview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

final class SwipeMenuRow extends FrameLayout implements View.OnClickListener {

    final SwipeMenuListView list;
    final int position;
    final SwipeMenu menu;
    private final View content;
    private final LinearLayout menuView;
    final int menuWidth;

    SwipeMenuRow(SwipeMenuListView list, int position, SwipeMenu menu, View content, boolean menuOnRight) {
        super(list.getContext());
        this.list = list;
        this.position = position;
        this.menu = menu;
        this.content = content;
        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        int width = 0;
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            View itemView = item.createView();
            itemView.setTag(i);
            itemView.setOnClickListener(this);
            menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            width += item.width;
        }
        menuWidth = width;
        menuView.setVisibility(INVISIBLE);
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                menuOnRight ? Gravity.RIGHT : Gravity.LEFT));
        ViewGroup.LayoutParams params = content.getLayoutParams();
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height));
    }

    float offset() {
        return content.getTranslationX();
    }

    /** Slides the row's view by the offset; the menu shows while the view is moved aside. */
    void setOffset(float offset) {
        content.setTranslationX(offset);
        menuView.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onClick(View itemView) {
        list.menuItemClicked(this, (Integer) itemView.getTag());
    }
}
