/*
 * Return handler for ContactUsActivity that simply finishes the stored activity when clicked.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;

class CloseContactListener implements View.OnClickListener {
    final ContactUsActivity activity;

    CloseContactListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
