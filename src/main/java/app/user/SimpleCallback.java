/*
 * Listener with plain success and finish outcomes besides the shared onError.
 */
package app.user;

public abstract class SimpleCallback implements Callback {
    public abstract void onSuccess();

    public abstract void onFinish();
}
