/*
 * Click listener for the detail screen's return text. It finishes InfoDetailActivity and goes back
 * to the screen that opened it.
 */
package teldemex.app.foreground.activity.info;

import android.view.View;

class InfoDetailBackClickListener implements View.OnClickListener {
    InfoDetailBackClickListener(InfoDetailActivity activity) {
        this.activity = activity;
    }

    final InfoDetailActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
