/*
 * Draws one dot per banner page in the given container and highlights the selected dot. Every
 * selection change rebuilds all the dots, so anything else in the container is removed.
 */
package teldemex.app.foreground.fragment.homepage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import teldemex.app.shenmaapp.R;

/**
 * 轮播图底部多个点显示指示器
 */
public class DotIndicator {
    /**
     * Fixed when the indicator is built; later changes to the page count are not reflected.
     */
    private int count;
    private int normalDotRes;
    private int selectedDotRes;
    private LinearLayout container;
    private Context context;

    public DotIndicator(Context context, LinearLayout container, int count) {
        this.context = context;
        this.container = container;
        this.count = count;
        normalDotRes = R.drawable.shape_dot_2;
        selectedDotRes = R.drawable.shape_dot_2_activated;
        // Draws the first state with dot 0 selected, so the dots show before any page change.
        updateSelection(0);
    }

    /**
     * Rebuilds instead of restyling: it clears the container and inflates count dots, the first
     * from its own layout. An index outside 0 to count-1 leaves every dot unselected.
     */
    public void updateSelection(int selectedIndex) {
        container.removeAllViews();
        for (int i = 0; i < count; i++) {
            View v;
            if (i > 0) {
                v = View.inflate(context, R.layout.dot, null);
            } else {
                v = View.inflate(context, R.layout.dot_first, null);
            }
            ImageView iv = (ImageView) v.findViewById(R.id.iv_dot);
            // The selected dot uses the selected drawable at alpha 0.8; the others use the normal
            // drawable at 0.6.
            if (i == selectedIndex) {
                iv.setBackgroundResource(selectedDotRes);
                iv.setAlpha(0.8f);
            } else {
                iv.setBackgroundResource(normalDotRes);
                iv.setAlpha(0.6f);
            }
            container.addView(v);
        }
    }

    /**
     * New resources take effect only at the next updateSelection; dots already drawn keep the old
     * ones.
     */
    public void setDotResources(int normalRes, int selectedRes) {
        normalDotRes = normalRes;
        selectedDotRes = selectedRes;
    }
}
