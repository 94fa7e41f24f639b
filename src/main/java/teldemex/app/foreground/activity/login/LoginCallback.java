/*
 * Receives the login request's outcome and hands it to the login activity's UI thread. Success, a
 * server message or a network error each get their own runnable, so all screen updates happen
 * there.
 */
package teldemex.app.foreground.activity.login;

class LoginCallback extends app.user.LoginCallback
{
    final LoginSubmitListener submitListener;

    LoginCallback(LoginSubmitListener submitListener)
    {
        this.submitListener = submitListener;
    }

    @Override
    public void onSuccess()
    {
        submitListener.activity.runOnUiThread(new LoginSuccessRunnable(this));
    }

    @Override
    public void onFailure(String message)
    {
        submitListener.activity.runOnUiThread(new LoginErrorRunnable(this, message));
    }

    @Override
    public void onError()
    {
        submitListener.activity.runOnUiThread(new LoginNetworkErrorRunnable(this));
    }
}
