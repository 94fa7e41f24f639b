/*
 * Posts each outcome of a pull-down cash-back reload to the UI thread: success redraws the list,
 * onFinish shows the no-more-data toast, and errors go to NetworkToastRunnable.
 */
package teldemex.app.foreground.fragment.benefit;

import app.user.CashBackListener;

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
		owner.fragment.runOnUiThread(new MoneyRefreshDoneRunnable(this));
	}

	@Override
	public void onFinish()
	{
		owner.fragment.runOnUiThread(new MoneyRefreshNoMoreRunnable(this));
	}

	@Override
	public void onError()
	{
		owner.fragment.runOnUiThread(new NetworkToastRunnable(this));
	}

}
