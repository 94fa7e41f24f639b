package teldemex.app.foreground.activity.wallet;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class DeleteSuccessRunnable implements Runnable {

    final DeleteCallback callback;

    DeleteSuccessRunnable(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        // Rebuilds the list from AppState.walletAccounts, switching to the empty view if no accounts
        // remain.
        callback.callback.clickListener.activity.refreshList();
        Toast.makeText(callback.callback.clickListener.activity, "删除成功！", Toast.LENGTH_LONG).show();
    }
}
