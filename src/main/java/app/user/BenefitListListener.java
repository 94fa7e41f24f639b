/*
 * Contract for a benefit list load: onLoaded after a 200 page is merged, onEmpty on code 201.
 */
package app.user;

public abstract class BenefitListListener implements Callback {
	public abstract void onLoaded();
	public abstract void onEmpty();
}
