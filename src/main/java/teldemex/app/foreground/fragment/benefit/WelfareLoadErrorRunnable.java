/*
 * Runs when the welfare list load fails: closes the loading dialog whatever state the other load
 * is in, then shows a long network-problem toast.
 */
package teldemex.app.foreground.fragment.benefit;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class WelfareLoadErrorRunnable implements Runnable {

	final BenefitFragmentCallback owner;
	
	WelfareLoadErrorRunnable(BenefitFragmentCallback owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		LoadingDialog.dismissLoading();
		Toast.makeText(owner.fragment.getActivity(), "您的网络状态似乎不佳", Toast.LENGTH_LONG).show();
	}
	
}
