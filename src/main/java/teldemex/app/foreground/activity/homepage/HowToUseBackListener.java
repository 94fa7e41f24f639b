/*
 * Return-view click handler for the tutorial screen. Finishing it goes back to the screen that
 * started it.
 */
package teldemex.app.foreground.activity.homepage;

import android.view.View;

class HowToUseBackListener implements View.OnClickListener {
    final HowToUseActivity activity;

    HowToUseBackListener(HowToUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
