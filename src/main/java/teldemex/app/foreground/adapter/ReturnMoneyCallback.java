/*
 * Receives the outcome of UserApi.applyCashBack and moves it onto the UI thread through the
 * voucher adapter's context, which must be an Activity. onSuccess runs ReturnSuccessRunnable,
 * onFinish runs AlreadyRequestedRunnable and onError runs ReturnFailedRunnable.
 */
package teldemex.app.foreground.adapter;

import android.app.Activity;

import app.user.SimpleCallback;

class ReturnMoneyCallback extends SimpleCallback {
    final ReturnMoneyDialogListener parent;

    ReturnMoneyCallback(ReturnMoneyDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {
        ((Activity)parent.parent.adapter.context).runOnUiThread(new ReturnSuccessRunnable(this));
    }

    @Override
    public void onFinish() {
        ((Activity)parent.parent.adapter.context).runOnUiThread(new AlreadyRequestedRunnable(this));
    }

    @Override
    public void onError() {
        ((Activity)parent.parent.adapter.context).runOnUiThread(new ReturnFailedRunnable(this));
    }
}
