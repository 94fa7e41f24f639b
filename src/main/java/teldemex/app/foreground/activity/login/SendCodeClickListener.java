/*
 * Click handler on the find-password screen that checks the trimmed phone number. A valid number
 * shows a loading dialog and requests an SMS code, and SendCodeCallback reports the outcome. An
 * invalid number hides the keyboard and shows a confirm dialog, and no request is sent.
 */
package teldemex.app.foreground.activity.login;

import android.view.View;

import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;
import app.user.UserApi;

class SendCodeClickListener implements View.OnClickListener
{
    final FindPwdActivity activity;

    SendCodeClickListener(FindPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!AppUtils.isValidPhone(activity.phoneEdit.getText().toString().trim()))
        {
            AppUtils.hideKeyboard(activity);
            activity.tipDialog.showConfirm(activity, "提示", "手机号输入有误", "我知道了", null);
        }
        else
        {
            LoadingDialog.showLoading(activity, "正在发送验证码...");
            // The same trimmed text that passed the check is sent.
            UserApi.sendSmsCode(activity.phoneEdit.getText().toString().trim(), new SendCodeCallback(this));
        }
    }
}
