/*
 * Starts ACTION_DIAL through the host activity. Unlike ACTION_CALL it only shows the number, so no
 * call permission is needed.
 */
package teldemex.app.foreground.activity.benefit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the shop's phone number filled in.
 */
class PhoneCallClickListener implements View.OnClickListener {

    final OfflineDetailsActivity host;
    final String phone;

    PhoneCallClickListener(OfflineDetailsActivity host, String phone) {
        this.host = host;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // phone is appended as it is: "12345" gives tel:12345, and an empty phone gives just
        // "tel:".
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        host.startActivity(intent);
    }
}
