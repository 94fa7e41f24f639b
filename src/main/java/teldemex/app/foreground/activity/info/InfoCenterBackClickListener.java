/*
 * Click listener for the title bar's return text. It finishes InfoCenterActivity and goes back to
 * the screen that started it.
 */
package teldemex.app.foreground.activity.info;

import android.view.View;

class InfoCenterBackClickListener implements View.OnClickListener {
    InfoCenterBackClickListener(InfoCenterActivity activity) {
        this.activity = activity;
    }

    final InfoCenterActivity activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
