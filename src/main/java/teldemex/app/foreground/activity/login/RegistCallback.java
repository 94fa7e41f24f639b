/*
 * onFailure and onError reuse the password-reset runnables, which accept a RegistActivity as a
 * FindPwdActivity, while success goes to RegistSuccessRunnable. Each path reaches the activity
 * through the submit listener that created this callback.
 */
package teldemex.app.foreground.activity.login;

import app.user.RegisterCallback;

/**
 * Posts each registration outcome to the UI thread. All three paths dismiss the loading dialog
 * first.
 */
class RegistCallback extends RegisterCallback
{
    final RegistSubmitListener submitListener;

    RegistCallback(RegistSubmitListener submitListener)
    {
        this.submitListener = submitListener;
    }

    @Override
    public void onSuccess()
    {
        submitListener.activity.runOnUiThread(new RegistSuccessRunnable(this));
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
