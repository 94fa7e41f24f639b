/*
 * UI-thread runnable posted by ShareCallback.onFinish that shows a long toast saying the chosen
 * friend already has this ticket.
 */
package teldemex.app.foreground.activity.benefit;

import android.widget.Toast;

class FriendHasTicketToast implements Runnable {

    final ShareCallback callback;

    FriendHasTicketToast(ShareCallback callback) {
        this.callback = callback;
    }

    @Override public void run() {
        Toast.makeText(callback.activity, "该好友已经拥有该福利券了！", Toast.LENGTH_LONG).show();
    }
}
