/*
 * Callback for the login prompt. onConfirm does nothing, and onCancel closes the shared dialog and
 * opens LoginActivity.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.Intent;

import teldemex.app.foreground.activity.login.LoginActivity;
import teldemex.app.foreground.dialog.TwoButtonCallback;

class NotLoggedInListener implements TwoButtonCallback {

    final MineFragment fragment;

    NotLoggedInListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        //nothing
    }

    @Override
    public void onCancel() {
        // The fragment's shared dialog is dismissed before the login screen opens.
        this.fragment.dialogHelper.dismiss();
        Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
        this.fragment.startActivity(intent);
    }
}
