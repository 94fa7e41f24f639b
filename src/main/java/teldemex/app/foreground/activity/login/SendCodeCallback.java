/*
 * Receives the SMS-code request's outcome for the find-password screen. Each outcome is posted to
 * the activity's UI thread as its own runnable.
 */
package teldemex.app.foreground.activity.login;

import app.user.SmsCallback;

class SendCodeCallback extends SmsCallback
{
    final SendCodeClickListener clickListener;

    SendCodeCallback(SendCodeClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess()
    {
        // startCountdown is called on whichever thread delivers this callback, before the success
        // runnable is posted.
        clickListener.activity.startCountdown();
        clickListener.activity.runOnUiThread(new SendCodeSuccessRunnable(this));
    }

    @Override
    public void onFailure()
    {
        clickListener.activity.runOnUiThread(new SendCodeFailureRunnable(this));
    }

    @Override
    public void onError()
    {
        clickListener.activity.runOnUiThread(new SendCodeNetworkErrorRunnable(this));
    }
}
