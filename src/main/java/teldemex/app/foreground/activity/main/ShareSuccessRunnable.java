/*
 * Runnable that ShareCallback.onSuccess posts to the UI thread. It shows a long share-succeeded
 * toast.
 */
package teldemex.app.foreground.activity.main;

import android.widget.Toast;

class ShareSuccessRunnable implements Runnable
{
    final ShareCallback callback;

    ShareSuccessRunnable(ShareCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        Toast.makeText(callback.activity, "分享成功！", Toast.LENGTH_LONG).show();
    }
}
