/*
 * Runnable that ShareCallback.onError posts to the UI thread. It shows a long toast saying the
 * network seems poor.
 */
package teldemex.app.foreground.activity.main;

import android.widget.Toast;

class ShareNetworkErrorRunnable implements Runnable
{
    final ShareCallback callback;

    ShareNetworkErrorRunnable(ShareCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        Toast.makeText(callback.activity, "您的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
