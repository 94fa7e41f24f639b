package teldemex.app.foreground.fragment.benefit;

import android.app.Activity;

import app.user.BenefitListListener;

/**
 * Posts each outcome of a pull-up load to the UI thread. Every outcome ends with listView.j().
 */
class WelfareLoadMoreCallback extends BenefitListListener
{

	final WelfareRefreshListener parent;

	WelfareLoadMoreCallback(WelfareRefreshListener parent)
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
			activity.runOnUiThread(new WelfareLoadMoreDoneRunnable(this));
		}
	}

	@Override
	public void onEmpty()
	{
		Activity activity = parent.fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new WelfareLoadMoreNoMoreRunnable(this));
		}
	}

	@Override
	public void onError()
	{
		Activity activity = parent.fragment.getActivity();
		if (activity != null)
		{
			activity.runOnUiThread(new WelfareLoadMoreNetErrorRunnable(this));
		}
	}

}
