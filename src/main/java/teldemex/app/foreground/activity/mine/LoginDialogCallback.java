/*
 * Button callback for ContactUsActivity's not-logged-in dialog. onCancel closes the dialog through
 * the activity's dialogHelper and then starts LoginActivity; onConfirm does nothing here.
 */
package teldemex.app.foreground.activity.mine;

import android.content.Intent;

import teldemex.app.foreground.activity.login.LoginActivity;
import teldemex.app.foreground.dialog.TwoButtonCallback;

class LoginDialogCallback implements TwoButtonCallback {
    final ContactUsActivity activity;

    LoginDialogCallback(ContactUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.dialogHelper.dismiss();

        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onConfirm() {

    }
}
