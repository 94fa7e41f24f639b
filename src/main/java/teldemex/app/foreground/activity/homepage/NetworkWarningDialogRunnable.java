package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.LoadingDialog;

class NetworkWarningDialogRunnable implements Runnable {
    NetworkWarningDialogRunnable(AddFriendCallback page) {
        this.page = page;
    }

    final AddFriendCallback page;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        page.activity.dialogHelper.showConfirm(page.activity,
                "提示",
                "您的网络状态似乎不佳",
                "我知道了",
                new NetworkWarningDialogCallback(this));
    }
}
