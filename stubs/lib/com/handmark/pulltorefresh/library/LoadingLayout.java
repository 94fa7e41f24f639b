// Stand-in for the pull-to-refresh label bar (com.handmark.pulltorefresh.library): the strip shown
// above or below the content while it is pulled or refreshing.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain gray text strip here; the library's bar is a layout with an arrow or spinner image
 * beside its labels.
 */
public class LoadingLayout extends TextView implements ILoadingLayout {

    private CharSequence pullLabel, releaseLabel, refreshingLabel;

    LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setVisibility(GONE);
    }

    @Override
    public void setPullLabel(CharSequence label) {
        pullLabel = label;
    }

    @Override
    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    @Override
    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    /** Shows the bar at the given height with the pull label, or the release label when ready. */
    void pulled(int height, boolean ready) {
        show(height, ready ? releaseLabel : pullLabel);
    }

    void refreshing(int height) {
        show(height, refreshingLabel);
    }

    void hide() {
        setVisibility(GONE);
    }

    private void show(int height, CharSequence label) {
        setText(label);
        getLayoutParams().height = height;
        setVisibility(VISIBLE);
        requestLayout();
    }
}
