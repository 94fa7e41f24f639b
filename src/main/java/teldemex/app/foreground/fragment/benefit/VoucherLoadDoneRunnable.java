/*
 * On the UI thread after the first cash-back load, builds the pages, marks the list as loaded and
 * counts this load; the loading dialog closes once both lists are counted.
 */
package teldemex.app.foreground.fragment.benefit;

import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.state.AppState;

class VoucherLoadDoneRunnable implements Runnable
{

	final VoucherLoadCallback owner;

	VoucherLoadDoneRunnable(VoucherLoadCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.fragment.initViews(owner.fragment.rootView);
		AppState.cashBackListLoaded = true;
		owner.fragment.loadCount++;
		if(owner.fragment.loadCount>=2)
			LoadingDialog.dismissLoading();
	}
}
