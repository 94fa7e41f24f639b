/*
 * Runnable that ShareCallback.onFinish posts to the UI thread. It shows a long toast saying the
 * friend already owns this benefit ticket.
 */
package teldemex.app.foreground.activity.main;

import android.widget.Toast;

class ShareAlreadyOwnedRunnable implements Runnable
{
    final ShareCallback callback;

    ShareAlreadyOwnedRunnable(ShareCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        Toast.makeText(callback.activity, "该好友已经拥有该福利券了！", Toast.LENGTH_LONG).show();
    }
}
