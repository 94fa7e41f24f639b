/*
 * Common base for the result listeners here, giving each one an onError outcome.
 */
package app.user;

public interface Callback {
    void onError();
}
