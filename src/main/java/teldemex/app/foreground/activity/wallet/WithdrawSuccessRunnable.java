/*
 * Completes a successful withdrawal on the UI thread. It dismisses the loading dialog, saves the
 * user info, rewrites the balance line from AppState.userInfo.balance and shows a success dialog
 * whose confirm finishes the screen.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.state.AppState;
import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;

class WithdrawSuccessRunnable implements Runnable {

    final WithdrawCallback callback;

    WithdrawSuccessRunnable(WithdrawCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        AppUtils.saveUserInfo(callback.clickListener.activity);
        // The text is rebuilt from AppState rather than by subtracting the amount here, so it
        // shows whatever balance AppState holds after the save, in the same two-decimal format
        // that WithdrawActivity uses.
        callback.clickListener.balanceView.setText(String.format("当前钱包有：%.2f元", AppState.userInfo.balance));
        AppUtils.hideKeyboard(callback.clickListener.activity);
        callback.clickListener.activity.dialogs.showConfirm(callback.clickListener.activity, "提示", "提现成功!", "好的",
                new WithdrawSuccessDismissListener(this));
    }
}
