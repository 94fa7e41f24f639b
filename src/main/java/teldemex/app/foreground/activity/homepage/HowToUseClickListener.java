/*
 * Starts HowToUseActivity above the advert screen with a plain intent and no extras. The advert
 * screen is not finished, so it stays on the back stack.
 */
package teldemex.app.foreground.activity.homepage;

import android.content.Intent;
import android.view.View;

/**
 * Open the how-to-use page when clicked
 */
class HowToUseClickListener implements View.OnClickListener {
    final AdvertActivity activity;

    HowToUseClickListener(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity , HowToUseActivity.class);
        activity.startActivity(intent);
    }
}
