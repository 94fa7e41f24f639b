/*
 * Builds the benefit views on the UI thread after a successful load, flags the list as loaded in
 * shared AppState and counts the load.
 */
package teldemex.app.foreground.fragment.benefit;

import teldemex.app.state.AppState;
import teldemex.app.foreground.dialog.LoadingDialog;

class LoadSuccessRunnable implements Runnable {
	final BenefitFragmentCallback owner;

	LoadSuccessRunnable(BenefitFragmentCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.fragment.initViews(this.owner.fragment.rootView);
		AppState.benefitListLoaded = true;
		this.owner.fragment.loadCount++;
		// The loading dialog is closed only once loadCount is 2 or more, so at a count of 1 it
		// stays open.
		if (this.owner.fragment.loadCount >= 2) {
			LoadingDialog.dismissLoading();
		}
	}
}
