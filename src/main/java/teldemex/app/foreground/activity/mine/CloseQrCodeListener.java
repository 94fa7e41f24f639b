/*
 * Return handler for MyCodeActivity that closes the QR code screen by finishing it.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;

class CloseQrCodeListener implements View.OnClickListener {
    final MyCodeActivity activity;

    CloseQrCodeListener(MyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
