package teldemex.app.foreground.fragment.benefit;

import android.app.Activity;

import app.user.BenefitListListener;

/**
 * Posts each outcome of a pull-down reload to the UI thread. Every outcome ends with listView.j().
 */
class WelfareRefreshCallback extends BenefitListListener
{
	final WelfareRefreshListener parent;
	
	WelfareRefreshCallback(WelfareRefreshListener parent)
	{
		super();
		this.parent = parent;
	}
	
	@Override
	public void onLoaded()
	{
		Activity activity = parent.fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new WelfareRefreshDoneRunnable(this));
		}
	}
	
	@Override
	public void onEmpty()
	{
		Activity activity = parent.fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new WelfareRefreshNoMoreRunnable(this));
		}
	}
	
	@Override
	public void onError()
	{
		Activity activity = parent.fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new WelfareRefreshNetErrorRunnable(this));
		}
	}
	
}
