/*
 * Validates the form before registering. Both fields must be non-empty after trimming, the phone
 * must pass AppUtils.isValidPhone, and the password must be 6 to 16 characters. The first failed
 * check hides the keyboard and shows one tip. Only when all checks pass is the loading dialog
 * shown and UserApi.localRegister called.
 */
package teldemex.app.foreground.activity.login;

import android.view.View;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;
import app.user.UserApi;

/**
 * Checks the phone and password as LoginSubmitListener does before the registration request is
 * sent with the SMS code.
 */
class RegistSubmitListener implements View.OnClickListener
{
    final RegistActivity activity;

    RegistSubmitListener(RegistActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Trimming here only decides emptiness, so an all-space password counts as empty.
        if (activity.passwordEdit.getText().toString().trim().isEmpty() || activity.phoneEdit.getText().toString().trim().isEmpty())
        {
            AppUtils.hideKeyboard(activity);
            activity.tipDialog.showConfirm(activity, "提示", "手机号或密码不能为空", "我知道了", null);
        }
        else if (!AppUtils.isValidPhone(activity.phoneEdit.getText().toString().trim()))
        {
            AppUtils.hideKeyboard(activity);
            activity.tipDialog.showConfirm(activity, "提示", "手机号输入有误", "我知道了", null);
        }
        else if (activity.passwordEdit.getText().length() < 6 || activity.passwordEdit.getText().length() > 16)
        {
            AppUtils.hideKeyboard(activity);
            activity.tipDialog.showConfirm(activity, "提示", "密码位数为6-16位", "我知道了", null);
        }
        else
        {
            LoadingDialog.showLoading(activity, "注册中...");
            // The SMS code is not checked locally, so an empty code is sent and left to the
            // server.
            UserApi.localRegister(activity, activity.phoneEdit.getText().toString().trim(), activity.passwordEdit.getText().toString(), activity.codeEdit.getText().toString().trim(), new RegistCallback(this));
        }
    }
}
