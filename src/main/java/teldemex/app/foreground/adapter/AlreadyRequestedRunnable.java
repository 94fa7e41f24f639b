/*
 * Runs on the UI thread after the cash-back request reports onFinish. It closes the loading dialog
 * and shows a long already-applied toast.
 */
package teldemex.app.foreground.adapter;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class AlreadyRequestedRunnable implements Runnable {
    final ReturnMoneyCallback callback;

    AlreadyRequestedRunnable(ReturnMoneyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(callback.parent.parent.adapter.context, "该福利券已申请过返现或该订单号已填写过", Toast.LENGTH_LONG).show();
    }
}
