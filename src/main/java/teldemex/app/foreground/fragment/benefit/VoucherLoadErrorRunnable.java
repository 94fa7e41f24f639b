package teldemex.app.foreground.fragment.benefit;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class VoucherLoadErrorRunnable implements Runnable
{
	final VoucherLoadCallback owner;

	VoucherLoadErrorRunnable(VoucherLoadCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// Closes the dialog whatever loadCount is. cashBackListLoaded stays false, so the next
		// onStart retries.
		LoadingDialog.dismissLoading();
		Toast.makeText(owner.fragment.getActivity(), "您的网络状态似乎不佳", Toast.LENGTH_LONG).show();
	}
}
