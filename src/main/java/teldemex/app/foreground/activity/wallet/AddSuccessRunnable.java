/*
 * Runs on the UI thread after a successful add. It dismisses the loading dialog, hides the
 * keyboard and shows a success dialog. The screen closes only when that dialog is confirmed,
 * through AddSuccessDismissListener, so the user sees the message first.
 */
package teldemex.app.foreground.activity.wallet;

import teldemex.app.foreground.dialog.LoadingDialog;

class AddSuccessRunnable implements Runnable {

    final AddAccountCallback callback;

    AddSuccessRunnable(AddAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        callback.clickListener.activity.hideKeyboard();
        callback.clickListener.activity.dialogs.showConfirm(callback.clickListener.activity, "提示", "添加成功！", "我知道了",
                new AddSuccessDismissListener(this));
    }
}
