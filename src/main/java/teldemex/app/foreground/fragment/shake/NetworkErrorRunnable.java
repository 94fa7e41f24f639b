/*
 * Runs on the UI thread when the shake request fails through onError, closing the loading dialog
 * and showing a long toast about a poor network; no shake is taken from the quota on this path.
 */
package teldemex.app.foreground.fragment.shake;

import android.widget.Toast;

import teldemex.app.foreground.dialog.LoadingDialog;

class NetworkErrorRunnable implements Runnable {

	final ShakeRequestCallback	callback;

	NetworkErrorRunnable(ShakeRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {

		LoadingDialog.dismissLoading();
		Toast.makeText(callback.runnable.fragment.getActivity(), "你的网络状态似乎不佳", Toast.LENGTH_LONG).show();
	}

}
