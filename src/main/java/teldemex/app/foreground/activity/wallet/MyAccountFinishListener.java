/*
 * Finishes MyAccountActivity when its back text is tapped, returning to the previous screen.
 */
package teldemex.app.foreground.activity.wallet;

import android.view.View;

class MyAccountFinishListener implements View.OnClickListener {
    final MyAccountActivity activity;

    MyAccountFinishListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
