/*
 * Return-view click handler for the red-packet screen. It only finishes that activity and sets no
 * result.
 */
package teldemex.app.foreground.activity.homepage;

import android.view.View;

class RedMoneyBackListener implements View.OnClickListener {
    final RedMoneyActivity activity;

    RedMoneyBackListener(RedMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
