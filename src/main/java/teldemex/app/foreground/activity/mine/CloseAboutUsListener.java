/*
 * Return handler for AboutUsActivity; finishing the activity takes it off the back stack.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;

class CloseAboutUsListener implements View.OnClickListener {
    final AboutUsActivity activity;

    CloseAboutUsListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
