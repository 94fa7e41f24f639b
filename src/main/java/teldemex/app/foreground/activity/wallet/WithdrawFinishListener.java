/*
 * Finishes WithdrawActivity when its back text is tapped, leaving without submitting a withdrawal.
 */
package teldemex.app.foreground.activity.wallet;

import android.view.View;

class WithdrawFinishListener implements View.OnClickListener {

    final WithdrawActivity activity;

    WithdrawFinishListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
