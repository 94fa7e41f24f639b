/*
 * Maps the outcome of a cashback application to UI-thread runnables. Success, already-applied
 * (onFinish) and network failure each dismiss the loading dialog and show their own toast.
 */
package teldemex.app.foreground.activity.homepage;

import app.user.SimpleCallback;

class ApplyResultCallback extends SimpleCallback{
    final ApplyDialogConfirmListener host;

    ApplyResultCallback(ApplyDialogConfirmListener host) {
        this.host = host;
    }

    @Override
    public void onSuccess() {
        host.activity.runOnUiThread(new ApplySuccessRunnable(this));
    }

    @Override
    public void onFinish() {
        host.activity.runOnUiThread(new AlreadyAppliedRunnable(this));
    }

    @Override
    public void onError() {
        host.activity.runOnUiThread(new NetworkFailRunnable(this));
    }
}
