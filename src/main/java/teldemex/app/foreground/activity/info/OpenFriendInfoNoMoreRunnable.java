/*
 * Closes the loading dialog and opens InfoDetailActivity with msgType 2 from the activity of the
 * InfoCenterLoadCallback that created it. It touches a dialog and starts an activity, so it has to
 * run on the UI thread.
 */
package teldemex.app.foreground.activity.info;

import android.content.Intent;

import teldemex.app.foreground.dialog.LoadingDialog;

class OpenFriendInfoNoMoreRunnable implements Runnable {
    OpenFriendInfoNoMoreRunnable(InfoCenterLoadCallback task) {
        this.task = task;
    }

    final InfoCenterLoadCallback task;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Intent intent = new Intent(task.activity, InfoDetailActivity.class);
        intent.putExtra("msgType", 2);
        task.activity.startActivity(intent);
    }
}
