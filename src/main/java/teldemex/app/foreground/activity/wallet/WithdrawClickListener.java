/*
 * Validates the amount and submits a withdrawal. Empty or unparsable input, an amount above
 * AppState.userInfo.balance, or an amount below 0.01 each show a dialog and stop. Otherwise a
 * loading dialog is shown and UserApi.applyWithdraw is called with the accountId of the account at
 * the spinner's selected position, the amount and a WithdrawCallback.
 */
package teldemex.app.foreground.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;
import app.user.UserApi;
import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;

class WithdrawClickListener implements View.OnClickListener {

    final WithdrawActivity activity;
    final EditText amountEdit;
    final TextView balanceView;

    WithdrawClickListener(WithdrawActivity activity, EditText amountEdit, TextView balanceView) {
        this.activity = activity;
        this.amountEdit = amountEdit;
        this.balanceView = balanceView;
    }

    @Override
    public void onClick(View view) {
        if (amountEdit.getText().toString().trim().isEmpty()) {
            AppUtils.hideKeyboard(activity);
            activity.dialogs.showConfirm(activity, "提示", "请输入要提现的金额", "我知道了", null);
        } else {
            try {
                // Parsing accepts forms such as "1e2", which is read as 100. Text such as "abc"
                // throws and is handled by the catch below.
                float amount = Float.parseFloat(amountEdit.getText().toString().trim());

                if (amount > AppState.userInfo.balance) {
                    AppUtils.hideKeyboard(activity);
                    activity.dialogs.showConfirm(activity, "抱歉", "您的钱包暂时没有那么多金额:(", "我知道了", null);
                } else if (amount < 0.01) {
                    AppUtils.hideKeyboard(activity);
                    activity.dialogs.showConfirm(activity, "抱歉", "金额数不能为0:(", "我知道了", null);
                } else {
                    LoadingDialog.showLoading(activity, "请稍等...");
                    // The spinner position is used directly as an index into AppState.walletAccounts.
                    UserApi.applyWithdraw(((Account) AppState.walletAccounts.get(activity.accountSpinner.getSelectedItemPosition())).accountId,
                            amount, new WithdrawCallback(this));
                }
            } catch (NumberFormatException e) {
                // Unparsable input gets the same prompt as empty input.
                AppUtils.hideKeyboard(activity);
                activity.dialogs.showConfirm(activity, "提示", "请输入要提现的金额", "我知道了", null);
            }
        }
    }
}
