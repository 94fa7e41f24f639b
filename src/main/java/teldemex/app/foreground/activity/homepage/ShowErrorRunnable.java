/*
 * Posted by RedMoneyRequestCallback.onFailure to show the server's failure message as a long toast
 * on the scan activity.
 */
package teldemex.app.foreground.activity.homepage;

import android.widget.Toast;

class ShowErrorRunnable implements Runnable {
    final RedMoneyRequestCallback host;
    final String msg;

    ShowErrorRunnable(RedMoneyRequestCallback host, String msg) {
        this.host = host;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(host.activity, msg, Toast.LENGTH_LONG).show();
    }
}
