/*
 * Runnable queued by AppUtils.fixViewSize that forces a BadgeView to 10 dp tall and wide. It
 * converts the size through AppUtils.dpToPx with the stored context, so the pixel size follows the
 * screen density.
 */
package teldemex.app.foreground;

import android.content.Context;
import com.readystatesoftware.viewbadger.BadgeView;

final class MinSizeRunnable implements Runnable {
    final BadgeView view;
    final Context context;

    MinSizeRunnable(BadgeView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        view.setMinHeight(AppUtils.dpToPx(context, 10));
        view.setHeight(AppUtils.dpToPx(context, 10));
        view.setWidth(AppUtils.dpToPx(context, 10));
    }
}
