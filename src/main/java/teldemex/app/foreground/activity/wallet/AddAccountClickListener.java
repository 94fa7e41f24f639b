/*
 * Validates and submits the add-account form. Both fields are trimmed. If either is empty, a
 * dialog names the missing fields, using Alipay wording or card wording according to the current
 * type. Otherwise a loading dialog is shown, the trimmed values are stored in the activity's
 * Account, and UserApi.addWalletAccount is called with an AddAccountCallback, whose runnables
 * later dismiss that loading dialog.
 */
package teldemex.app.foreground.activity.wallet;

import android.view.View;
import android.widget.EditText;

import teldemex.app.account.AccountType;
import app.user.UserApi;
import teldemex.app.foreground.dialog.LoadingDialog;

class AddAccountClickListener implements View.OnClickListener {

    final AddAccountActivity activity;
    final EditText accountNameEdit;
    final EditText accountNumberEdit;

    AddAccountClickListener (AddAccountActivity activity, EditText accountNameEdit, EditText accountNumberEdit) {
        this.activity = activity;
        this.accountNameEdit = accountNameEdit;
        this.accountNumberEdit = accountNumberEdit;
    }

    @Override
    public void onClick(View view) {
        // Input made only of spaces, such as "   ", trims to empty and is rejected in the same way
        // as blank input.
        if (accountNameEdit.getText().toString().trim().isEmpty() || accountNumberEdit.getText().toString().trim().isEmpty()) {
            if (activity.account.accountType == AccountType.Alipay) {
                activity.hideKeyboard();
                activity.dialogs.showConfirm(activity, "提示", "账号和姓名不能为空", "我知道了", null);
            } else {
                activity.hideKeyboard();
                activity.dialogs.showConfirm(activity, "提示", "卡号和持卡人不能为空", "我知道了", null);
            }
        } else {
            LoadingDialog.showLoading(activity, "添加中...");

            // The values are written only after validation passes, so a rejected tap leaves the
            // Account's number and name unchanged.
            activity.account.accountNum = accountNumberEdit.getText().toString().trim();
            activity.account.accountName = accountNameEdit.getText().toString().trim();

            UserApi.addWalletAccount(activity.account, new AddAccountCallback(this));
        }
    }
}
