// Stand-in for a swipe menu item (com.baoyz.swipemenulistview): a background, a width and an icon.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private int icon;
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    /** Sets the background. */
    public void setBackground(Drawable background) {
        this.background = background;
    }

    /** Sets the width in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** Sets the icon resource. */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Only the background and icon are drawn here; the library's item can also show a title with
     * its own size and color.
     */
    ImageView createView() {
        ImageView view = new ImageView(context);
        view.setBackground(background);
        if (icon != 0) {
            view.setImageResource(icon);
        }
        view.setScaleType(ImageView.ScaleType.CENTER);
        return view;
    }
}
