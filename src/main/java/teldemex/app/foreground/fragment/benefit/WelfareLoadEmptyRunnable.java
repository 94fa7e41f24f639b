/*
 * Posted by BenefitFragmentCallback when the welfare list comes back empty. It works on that
 * callback's fragment, rebuilding its views from the kept rootView.
 */
package teldemex.app.foreground.fragment.benefit;

import teldemex.app.state.AppState;
import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Same steps as LoadSuccessRunnable. An empty result still builds the views and counts toward
 * loadCount.
 */
class WelfareLoadEmptyRunnable implements Runnable {
	final BenefitFragmentCallback owner;

	WelfareLoadEmptyRunnable(BenefitFragmentCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.fragment.initViews(this.owner.fragment.rootView);
		// Set even when the list is empty, so the list counts as loaded.
		AppState.benefitListLoaded = true;
		// The dialog closes only once loadCount reaches 2, whichever callbacks supplied the
		// counts.
		this.owner.fragment.loadCount++;
		// The test is >= rather than ==, so the dialog is still dismissed if the count goes past
		// 2.
		if (this.owner.fragment.loadCount >= 2) {
			LoadingDialog.dismissLoading();
		}
	}
}
