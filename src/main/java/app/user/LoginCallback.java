/*
 * Listener for login: success, failure with a ready-to-show message, or onError.
 */
package app.user;

public abstract class LoginCallback implements Callback {
    public abstract void onSuccess();

    public abstract void onFailure(String msg);
}
