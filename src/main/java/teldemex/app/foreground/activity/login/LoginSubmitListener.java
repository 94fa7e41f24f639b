/*
 * Validates the login form on click and starts the login request only when every check passes. The
 * checks run in order: both fields filled, phone valid, password length. The first one that fails
 * hides the keyboard and shows a confirm dialog. On success a loading dialog appears, and the
 * LoginCallback runnables later dismiss it.
 */
package teldemex.app.foreground.activity.login;

import android.view.View;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;
import app.user.UserApi;

class LoginSubmitListener implements View.OnClickListener
{
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Both fields are trimmed for this check, so input that is only whitespace counts as
        // empty.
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
            // Reached when the untrimmed password length is outside 6–16. For example, five
            // letters plus a trailing space count as 6 and pass, while 17 characters land here.
            AppUtils.hideKeyboard(activity);
            activity.tipDialog.showConfirm(activity, "提示", "密码位数为6-16位", "我知道了", null);
        }
        else
        {
            LoadingDialog.showLoading(activity, "登录中...");
            // The trimmed phone that passed the check is sent; the password as typed.
            UserApi.localLogin(activity, activity.phoneEdit.getText().toString().trim(), activity.passwordEdit.getText().toString(), new LoginCallback(this));
        }
    }
}
