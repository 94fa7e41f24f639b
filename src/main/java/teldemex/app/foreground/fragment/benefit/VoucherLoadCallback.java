/*
 * Handles the first cash-back load started by loadData and posts each outcome to the UI thread:
 * success builds the pages, onFinish goes to VoucherLoadEmptyRunnable, and errors close the dialog
 * with a network toast.
 */
package teldemex.app.foreground.fragment.benefit;

import app.user.CashBackListener;

class VoucherLoadCallback extends CashBackListener
{
	final BenefitFragment fragment;
	
	VoucherLoadCallback(BenefitFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess()
	{
		fragment.runOnUiThread(new VoucherLoadDoneRunnable(this));
	}

	@Override
	public void onFinish()
	{
		fragment.runOnUiThread(new VoucherLoadEmptyRunnable(this));
	}
	
	@Override
	public void onError()
	{	
		fragment.runOnUiThread(new VoucherLoadErrorRunnable(this));
	}
	
}
