/*
 * Click handler used by ContactUsActivity. It builds the tel: URI from AppState.servicePhone at
 * click time, so a later change to that value is picked up.
 */
package teldemex.app.foreground.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import teldemex.app.state.AppState;

/**
 * Opens the dialer with the service phone number filled in.
 */
class CallUsListener implements View.OnClickListener {
    final ContactUsActivity activity;

    CallUsListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the number; the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppState.servicePhone));
        activity.startActivity(intent);
    }
}
