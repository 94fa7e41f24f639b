/*
 * Listener whose success and failure both carry a message string, plus onError.
 */
package app.user;

public abstract class MessageCallback implements Callback {
    public abstract void onSuccess(String message);

    public abstract void onFailure(String message);
}
