package teldemex.app.foreground.fragment.benefit;

import android.app.Activity;

import app.user.CashBackListener;

/**
 * Receives the outcome of the first cash-back list load started by loadData and posts each result
 * to the UI thread.
 */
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
		// Nothing is posted when the fragment has no activity.
		Activity activity = fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new VoucherLoadDoneRunnable(this));
		}
	}

	@Override
	public void onFinish()
	{
		Activity activity = fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new VoucherLoadDoneRunnable2(this));
		}
	}
	
	@Override
	public void onError()
	{	
		Activity activity = fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new VoucherLoadErrorRunnable(this));
		}
	}
	
}
