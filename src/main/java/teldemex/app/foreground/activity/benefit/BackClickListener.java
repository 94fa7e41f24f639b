/*
 * Click handler that closes the given BenefitTicketActivity by calling finish, attached to its
 * return title.
 */
package teldemex.app.foreground.activity.benefit;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BenefitTicketActivity activity;

    BackClickListener(BenefitTicketActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.finish();
    }
}
