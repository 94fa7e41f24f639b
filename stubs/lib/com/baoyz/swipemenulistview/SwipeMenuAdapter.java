// Part of the swipe menu list stand-in (com.baoyz.swipemenulistview): wraps the caller's adapter
// so each row is its view over a menu built by the list's creator.
package com.baoyz.swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

final class SwipeMenuAdapter implements ListAdapter {

    private final SwipeMenuListView list;
    private final ListAdapter adapter;

    SwipeMenuAdapter(SwipeMenuListView list, ListAdapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are never recycled here: the wrapped adapter always gets null and a new menu and
        // row are built on every call, whereas the library hands the previous row's content view
        // back to the adapter.
        View content = adapter.getView(position, null, parent);
        SwipeMenu menu = new SwipeMenu();
        if (list.creator != null) {
            list.creator.create(menu);
        }
        return new SwipeMenuRow(list, position, menu, content, list.direction == SwipeMenuListView.DIRECTION_LEFT);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }
}
