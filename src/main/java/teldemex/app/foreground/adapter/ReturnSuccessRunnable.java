/*
 * Runs on the UI thread when the cash-back request succeeds. It dismisses the loading dialog and
 * shows a long success toast. If the VoucherAdapter was given an OnDataChangedListener, it then
 * calls onDataChanged.
 */
package teldemex.app.foreground.adapter;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class ReturnSuccessRunnable implements Runnable {
    final ReturnMoneyCallback callback;

    ReturnSuccessRunnable(ReturnMoneyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        Toast.makeText(callback.parent.parent.adapter.context, "申请成功！",
                Toast.LENGTH_LONG).show();
        if (callback.parent.parent.adapter.listener != null) {
            callback.parent.parent.adapter.listener.onDataChanged();
        }
    }
}
