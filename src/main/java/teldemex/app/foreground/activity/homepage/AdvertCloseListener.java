/*
 * Back-button handler for the advert screen, registered on the return view in
 * AdvertActivity.initViews. Finishing the activity pops that screen.
 */
package teldemex.app.foreground.activity.homepage;

import android.view.View;

/**
 * Close current activity when clicked
 */
class AdvertCloseListener implements View.OnClickListener {
    final AdvertActivity host;

    AdvertCloseListener(AdvertActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
