package teldemex.app.foreground.fragment.benefit;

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
		if (fragment.getActivity() != null)
		{
			fragment.getActivity().runOnUiThread(new VoucherLoadDoneRunnable(this));
		}
	}

	@Override
	public void onFinish()
	{
		fragment.getActivity().runOnUiThread(new VoucherLoadDoneRunnable2(this));			
	}
	
	@Override
	public void onError()
	{	
		fragment.getActivity().runOnUiThread(new VoucherLoadErrorRunnable(this));
	}
	
}
