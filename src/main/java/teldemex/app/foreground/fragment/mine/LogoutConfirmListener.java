/*
 * Dialog callback for the logout prompt. onConfirm does nothing, and onCancel shows a loading
 * dialog and sends the logout request.
 */
package teldemex.app.foreground.fragment.mine;

import app.user.UserApi;
import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.foreground.dialog.TwoButtonCallback;

class LogoutConfirmListener implements TwoButtonCallback {

    final LogoutClickListener clickListener;

    LogoutConfirmListener(LogoutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        //nothing
    }

    @Override
    public void onCancel() {
        // Whichever runnable LogoutCallback posts dismisses this loading dialog, whether the
        // logout succeeds, fails or errors.
        LoadingDialog.showLoading(this.clickListener.fragment.getActivity(), "正在登出...");
        UserApi.logout(this.clickListener.fragment.getActivity(), new LogoutCallback(this));
    }
}
