/*
 * On success the screen finishes, onFailure shows the server's message in the tip dialog, and
 * onError shows a toast. Each path reaches the activity through the submit listener that created
 * this callback.
 */
package teldemex.app.foreground.activity.login;

import app.user.ForgetPasswordCallback;

/**
 * Posts each password-reset outcome to the UI thread. All three paths dismiss the loading dialog
 * first.
 */
class FindPwdCallback extends ForgetPasswordCallback
{
    final FindPwdSubmitListener submitListener;

    FindPwdCallback(FindPwdSubmitListener submitListener)
    {
        this.submitListener = submitListener;
    }

    @Override
    public void onSuccess()
    {
        submitListener.activity.runOnUiThread(new FindPwdSuccessRunnable(this));
    }

    @Override
    public void onFailure(String message)
    {
        submitListener.activity.runOnUiThread(new FindPwdErrorRunnable(submitListener.activity, message));
    }

    @Override
    public void onError()
    {
        submitListener.activity.runOnUiThread(new FindPwdNetworkErrorRunnable(submitListener.activity));
    }
}
