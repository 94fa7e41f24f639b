/*
 * Runs on the UI thread when the shake request reports a won ticket through onWon. It closes the
 * loading dialog and shows a two-button dialog whose callback can open that ticket. It then spends
 * one shake from the daily quota and refreshes the remaining-count text.
 */
package teldemex.app.foreground.fragment.shake;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.ShakeQuota;
import teldemex.app.foreground.dialog.LoadingDialog;

class WinPrizeRunnable implements Runnable {

	final ShakeRequestCallback	callback;
	final BenefitTicket			ticket;

	WinPrizeRunnable(ShakeRequestCallback callback, BenefitTicket ticket) {
		this.callback = callback;
		this.ticket = ticket;
	}

	@Override
	public void run() {

		LoadingDialog.dismissLoading();
		callback.runnable.fragment.ticketDialog.showTwoButton(callback.runnable.fragment.getActivity(),
				"恭喜",
				"你摇到了一张福利券！",
				"我知道了",
				"现在看看",
				new WinPrizeCallback(this));
		ShakeQuota.consumeShake(callback.runnable.fragment.getActivity());
		callback.runnable.fragment.refreshMaintainText();
	}

}
