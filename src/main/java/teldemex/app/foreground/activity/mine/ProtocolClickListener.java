/*
 * Click handler held by ContactUsActivity that opens ProtocolActivity, with the stored activity as
 * both the Intent context and the launcher.
 */
package teldemex.app.foreground.activity.mine;

import android.content.Intent;
import android.view.View;

class ProtocolClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    ProtocolClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ProtocolActivity.class);
        activity.startActivity(intent);
    }
}
