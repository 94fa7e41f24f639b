/*
 * Starts a password reset from the three fields after showing a loading dialog, which
 * FindPwdCallback's runnables dismiss on every outcome. Unlike RegistSubmitListener it makes no
 * local checks, so empty fields go to the server as they are.
 */
package teldemex.app.foreground.activity.login;

import android.view.View;

import teldemex.app.foreground.dialog.LoadingDialog;
import app.user.UserApi;

/**
 * Sends the phone, the new password and the SMS code to reset the password.
 */
class FindPwdSubmitListener implements View.OnClickListener
{
    final FindPwdActivity activity;

    FindPwdSubmitListener(FindPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        LoadingDialog.showLoading(activity, "提交中...");
        // Phone and code are trimmed. The password is sent untrimmed, so spaces count as part of
        // it.
        UserApi.forgetPassword(activity.phoneEdit.getText().toString().trim(), activity.passwordEdit.getText().toString(), activity.codeEdit.getText().toString().trim(), new FindPwdCallback(this));
    }
}
