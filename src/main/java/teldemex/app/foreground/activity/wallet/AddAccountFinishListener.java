/*
 * Closes the add-account screen when its back text is tapped, without submitting anything.
 */
package teldemex.app.foreground.activity.wallet;

import android.view.View;

class AddAccountFinishListener implements View.OnClickListener {

    final AddAccountActivity activity;

    AddAccountFinishListener(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
