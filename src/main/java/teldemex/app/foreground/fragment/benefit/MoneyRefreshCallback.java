package teldemex.app.foreground.fragment.benefit;

import android.app.Activity;

import app.user.CashBackListener;

/**
 * Posts each outcome of a money list reload to the UI thread.
 */
class MoneyRefreshCallback extends CashBackListener
{
	final MoneyRefreshListener owner;

	MoneyRefreshCallback(MoneyRefreshListener owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void onSuccess()
	{
		Activity activity = owner.fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new MoneyRefreshDoneRunnable(this));
		}
	}

	@Override
	public void onFinish()
	{
		Activity activity = owner.fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new MoneyRefreshNoMoreRunnable(this));
		}
	}

	@Override
	public void onError()
	{
		Activity activity = owner.fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new NetworkToastRunnable(this));
		}
	}

}
