/*
 * UI-thread step that closes the loading indicator and shows a single-button network warning on
 * the AddFriendCallback's activity.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.LoadingDialog;

class NetworkWarningDialogRunnable implements Runnable {
    NetworkWarningDialogRunnable(AddFriendCallback callback) {
        this.callback = callback;
    }

    final AddFriendCallback callback;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        // Passing this runnable lets the confirm handler reach the same activity and resume its
        // camera preview.
        callback.activity.dialogHelper.showConfirm(callback.activity,
                "提示",
                "您的网络状态似乎不佳",
                "我知道了",
                new NetworkWarningDialogCallback(this));
    }
}
