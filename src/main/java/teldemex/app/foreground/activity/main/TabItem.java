/*
 * Pairs a tab's layout with its normal and selected icon resources. It repaints a whole tab list
 * so that the item whose layout is selectedLayout gets the selected icon and color, and every
 * other item gets the normal ones.
 */
package teldemex.app.foreground.activity.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldemex.app.shenmaapp.R;

import java.util.List;

public class TabItem
{
    public LinearLayout layout;
    public int iconRes;
    public int selectedIconRes;

    public TabItem(LinearLayout v, int res, int sRes)
    {
        layout = v;
        iconRes = res;
        selectedIconRes = sRes;
    }

    /**
     * Every element of items must be a TabItem, because the unchecked cast fails with
     * ClassCastException as iteration reaches any other element. Each layout must contain views
     * with ids iv and tv. If selectedLayout matches no item, every tab is painted normal.
     */
    public static void updateTabIcons(Context context, List items, LinearLayout selectedLayout, int color, int selectedColor)
    {
        for (TabItem item : (List<TabItem>) items)
        {
            ImageView iv = (ImageView) item.layout.findViewById(R.id.iv);
            TextView tv = (TextView) item.layout.findViewById(R.id.tv);
            // Compared by reference, so selectedLayout must be the very view object stored in the
            // item.
            if (item.layout == selectedLayout)
            {
                tv.setTextColor(selectedColor);
                Drawable d = null;
                // Context.getDrawable exists only from API 21, so older versions load the same
                // resource through Resources.getDrawable.
                if (Build.VERSION.SDK_INT >= 21)
                    d = context.getDrawable(item.selectedIconRes);
                else
                    d = context.getResources().getDrawable(item.selectedIconRes);
                iv.setImageDrawable(d);
            }
            else
            {
                tv.setTextColor(color);
                Drawable d = null;
                if (Build.VERSION.SDK_INT >= 21)
                    d = context.getDrawable(item.iconRes);
                else
                    d = context.getResources().getDrawable(item.iconRes);
                iv.setImageDrawable(d);
            }
        }
    }
}
