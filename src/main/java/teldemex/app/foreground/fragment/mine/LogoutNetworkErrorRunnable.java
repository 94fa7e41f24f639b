/*
 * After a logout network error, closes the loading dialog and shows a poor-network toast on the UI
 * thread. The profile screen is left as it was.
 */
package teldemex.app.foreground.fragment.mine;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class LogoutNetworkErrorRunnable implements Runnable {

    final LogoutCallback callback;

    LogoutNetworkErrorRunnable(LogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(this.callback.confirmListener.clickListener.fragment.getActivity(), "您的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
