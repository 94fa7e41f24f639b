/*
 * Builds the swipe menu for each row of the account list with a single delete item: a coloured
 * background, a width of 90 dp and a delete icon. MyAccountActivity installs this creator, and
 * taps on the item go to DeleteMenuItemClickListener.
 */
package teldemex.app.foreground.activity.wallet;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

import teldemex.app.foreground.AppUtils;
import teldemex.app.shenmaapp.R;

class AccountMenuCreator implements SwipeMenuCreator {
    final MyAccountActivity activity;

    AccountMenuCreator(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // The width is given in dp and converted to pixels for the activity's display, so the item
        // keeps the same physical size on different screens.
        deleteItem.setWidth(AppUtils.dpToPx(activity, 90));
        deleteItem.setIcon(R.mipmap.ic_delete);
        menu.addMenuItem(deleteItem);
    }
}
