/*
 * Runs on the UI thread when the shake request reports through onLoaded. It closes the loading
 * dialog and tells the user every ticket is already collected. It then spends one shake from the
 * daily quota and refreshes the remaining-count text.
 */
package teldemex.app.foreground.fragment.shake;

import teldemex.app.benefit.ShakeQuota;
import teldemex.app.foreground.dialog.LoadingDialog;

class AllCollectedRunnable implements Runnable {

	final ShakeRequestCallback	callback;

	AllCollectedRunnable(ShakeRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {

		LoadingDialog.dismissLoading();
		callback.runnable.fragment.messageDialog.showConfirm(callback.runnable.fragment.getActivity(),
				"恭喜",
				"您已经摇出了所有的福利券，成为了大收藏家",
				"好吧",
				new AllCollectedCallback(this));
		ShakeQuota.consumeShake(callback.runnable.fragment.getActivity());
		callback.runnable.fragment.refreshMaintainText();
	}

}
