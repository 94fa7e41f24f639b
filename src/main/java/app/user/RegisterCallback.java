/*
 * Listener for registration: success, failure with a message, or the shared onError.
 */
package app.user;

public abstract class RegisterCallback implements Callback {
    public abstract void onSuccess();

    public abstract void onFailure(String msg);
}
