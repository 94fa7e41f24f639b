/*
 * Click handler held by ContactUsActivity that opens AboutUsActivity, using the stored activity as
 * both the Intent context and the launcher.
 */
package teldemex.app.foreground.activity.mine;

import android.content.Intent;
import android.view.View;

class AboutUsClickListener implements View.OnClickListener {
    final ContactUsActivity activity;

    AboutUsClickListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }
}
