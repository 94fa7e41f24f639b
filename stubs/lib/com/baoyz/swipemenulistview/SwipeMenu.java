// Stand-in for a row's swipe menu (com.baoyz.swipemenulistview): its items in order.
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    /**
     * Package-private here; the library's menu hands its items to callers through getMenuItems.
     */
    final List<SwipeMenuItem> items = new ArrayList<>();

    /** Adds one item at the end. */
    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
