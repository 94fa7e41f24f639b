/*
 * Return handler for ProtocolActivity that closes it by calling finish on the stored activity.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;

class CloseProtocolListener implements View.OnClickListener {
    final ProtocolActivity activity;

    CloseProtocolListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
