/*
 * Click handler that finishes the OfflineDetailsActivity it was built with, whichever view fires
 * it, taking the user back a screen.
 */
package teldemex.app.foreground.activity.benefit;

import android.view.View;

/**
 * Close the activity when clicked
 */
class OfflineDetailsCloseListener implements View.OnClickListener {

    final OfflineDetailsActivity host;

    OfflineDetailsCloseListener(OfflineDetailsActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
