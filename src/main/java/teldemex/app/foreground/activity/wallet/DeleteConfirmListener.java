package teldemex.app.foreground.activity.wallet;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;
import app.user.UserApi;
import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.foreground.dialog.TwoButtonCallback;

/**
 * Holds the row position chosen in the swipe menu until the dialog answers.
 */
class DeleteConfirmListener implements TwoButtonCallback {

    final DeleteMenuItemClickListener clickListener;
    final int position;

    DeleteConfirmListener(DeleteMenuItemClickListener clickListener, int position) {
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public void onCancel() {
        LoadingDialog.showLoading(clickListener.activity, "正在处理...");

        // The position indexes AppState.walletAccounts as it was when the row was swiped. The list is
        // rebuilt only after the delete succeeds.
        UserApi.deleteWalletAccount((Account) AppState.walletAccounts.get(position), new DeleteCallback(this));
    }

    @Override
    public void onConfirm() {

    }
}
