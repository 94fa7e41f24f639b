/*
 * Runs on the UI thread when the cash-back request reports onError. It dismisses the loading
 * dialog and shows a short network-failure toast.
 */
package teldemex.app.foreground.adapter;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class ReturnFailedRunnable implements Runnable {
    final ReturnMoneyCallback callback;

    ReturnFailedRunnable(ReturnMoneyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(callback.parent.parent.adapter.context, "网络访问失败", Toast.LENGTH_SHORT).show();
    }
}
