/*
 * Listener for cash-back list loads: success, finish, or the shared onError.
 */
package app.user;

public abstract class CashBackListener implements Callback {
    public abstract void onSuccess();

    public abstract void onFinish();
}
