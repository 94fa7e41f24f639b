/*
 * Routes the share request's three outcomes to the main activity's UI thread: onSuccess to the
 * success toast, onFinish to the already-owned toast and onError to the network toast.
 */
package teldemex.app.foreground.activity.main;

import app.user.SimpleCallback;

class ShareCallback extends SimpleCallback
{
    final MainContentActivity activity;

    ShareCallback(MainContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess()
    {
        activity.runOnUiThread(new ShareSuccessRunnable(this));
    }

    @Override
    public void onFinish()
    {
        activity.runOnUiThread(new ShareAlreadyOwnedRunnable(this));
    }

    @Override
    public void onError()
    {
        activity.runOnUiThread(new ShareNetworkErrorRunnable(this));
    }
}
