/*
 * Runs after a failed delete. It dismisses the loading dialog and shows a long toast about the
 * network. Nothing refreshes the list here, so the account stays visible and can be swiped again.
 */
package teldemex.app.foreground.activity.wallet;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class DeleteNetworkErrorRunnable implements Runnable {

    final DeleteCallback callback;

    DeleteNetworkErrorRunnable(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(callback.callback.clickListener.activity, "您的网络状态似乎不佳",
                Toast.LENGTH_LONG).show();
    }
}
