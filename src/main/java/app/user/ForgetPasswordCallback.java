/*
 * Listener for a password reset: success, failure with a message, or onError.
 */
package app.user;

public abstract class ForgetPasswordCallback implements Callback {
    public abstract void onSuccess();

    public abstract void onFailure(String msg);
}
