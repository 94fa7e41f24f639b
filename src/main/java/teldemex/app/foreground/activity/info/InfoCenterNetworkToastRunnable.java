/*
 * On a failed friend-message load, closes the loading indicator on the UI thread and shows a long
 * network warning toast, leaving the user on the hub.
 */
package teldemex.app.foreground.activity.info;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class InfoCenterNetworkToastRunnable implements Runnable {
    InfoCenterNetworkToastRunnable(InfoCenterLoadCallback task) {
        this.task = task;
    }

    final InfoCenterLoadCallback task;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(task.activity, "您的网络状态似乎不佳", Toast.LENGTH_LONG).show();
    }
}
