/*
 * Runs the voucher list's empty-result steps on the UI thread: it rebuilds the fragment's views,
 * marks the cash-back list as loaded and counts one finished load.
 */
package teldemex.app.foreground.fragment.benefit;

import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.state.AppState;

class VoucherLoadEmptyRunnable implements Runnable
{

	final VoucherLoadCallback owner;

	VoucherLoadEmptyRunnable(VoucherLoadCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
			// Same steps as VoucherLoadDoneRunnable, posted from onFinish. Both outcomes count
			// toward the dismiss threshold of 2.
			owner.fragment.initViews(owner.fragment.rootView);
			AppState.cashBackListLoaded = true;
			owner.fragment.loadCount++;
			// Example: the first finished load leaves loadCount at 1 and the dialog stays; the
			// second makes it 2 and the dialog closes.
			if(owner.fragment.loadCount>=2)
			LoadingDialog.dismissLoading();
	}
}
