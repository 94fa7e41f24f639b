/*
 * Ends a successful reset on the UI thread. It reaches the activity through the callback and its
 * submit listener, and finishing returns the user to the screen below it.
 */
package teldemex.app.foreground.activity.login;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * The password is reset: dismisses the loading dialog and closes the screen.
 */
class FindPwdSuccessRunnable implements Runnable
{
    final FindPwdCallback callback;

    FindPwdSuccessRunnable(FindPwdCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismissLoading();
        callback.submitListener.activity.finish();
    }
}
