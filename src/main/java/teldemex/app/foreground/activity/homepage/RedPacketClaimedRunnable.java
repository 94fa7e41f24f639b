/*
 * Shown when a scanned red packet was already claimed. On the UI thread it closes the loading
 * indicator and shows a one-button apology whose confirm resumes scanning.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.LoadingDialog;

class RedPacketClaimedRunnable implements Runnable {
    RedPacketClaimedRunnable(SweepResultCallback owner) {
        this.owner = owner;
    }

    final SweepResultCallback owner;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();

        owner.activity.dialogHelper.showConfirm(owner.activity,
                "抱歉",
                "该红包已经被领取了:(",
                "好吧",
                new RedPacketClaimedDialogCallback(this));
    }
}
