/*
 * Opens AddAccountActivity from the add text on the account list. When that screen closes,
 * MyAccountActivity.onResume calls refreshList, so the list is rebuilt from
 * AppState.walletAccounts on return.
 */
package teldemex.app.foreground.activity.wallet;

import android.content.Intent;
import android.view.View;

class AddAccountOpenListener implements View.OnClickListener {

    final MyAccountActivity activity;

    AddAccountOpenListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddAccountActivity.class);
        activity.startActivity(intent);
    }
}
