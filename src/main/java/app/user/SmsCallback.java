/*
 * Listener for sending an SMS code: success, failure without detail, or onError.
 */
package app.user;

public abstract class SmsCallback implements Callback {
    public abstract void onSuccess();

    public abstract void onFailure();
}
