/*
 * Runs when paging ends. It closes the loading indicator, redraws the friend list with whatever
 * arrived, and shows a long toast saying there is no more information.
 */
package teldemex.app.foreground.activity.info;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class InfoDetailNoMoreRunnable implements Runnable {
    InfoDetailNoMoreRunnable(InfoDetailLoadCallback task) {
        this.task = task;
    }

    final InfoDetailLoadCallback task;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        task.activity.friendAdapter.notifyDataSetChanged();
        Toast.makeText(task.activity, "没有更多信息了", Toast.LENGTH_LONG). show();
    }
}
