/*
 * After a page of friend messages loads, closes the loading indicator and tells friendAdapter to
 * redraw so the list shows the new data.
 */
package teldemex.app.foreground.activity.info;

import teldemex.app.foreground.dialog.LoadingDialog;

class InfoDetailNotifyRunnable implements Runnable {
    InfoDetailNotifyRunnable(InfoDetailLoadCallback task) {
        this.task = task;
    }

    final InfoDetailLoadCallback task;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        task.activity.friendAdapter.notifyDataSetChanged();
    }
}
