// Stand-in for the badge view under the name MineFragment uses; the work is done by com.b.a.a_2.
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.view.View;

public class BadgeView extends com.b.a.a_2 {

    public BadgeView(Context context, View target) {
        super(context, target);
    }
}
