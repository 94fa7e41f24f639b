/*
 * Runs on the UI thread when the shake request reports, through onMissed, a ticket the user
 * already holds. It closes the loading dialog and shows a two-button dialog whose callback can
 * open that ticket. It then spends one shake from the daily quota and refreshes the
 * remaining-count text.
 */
package teldemex.app.foreground.fragment.shake;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.ShakeQuota;
import teldemex.app.foreground.dialog.LoadingDialog;

class OwnedPrizeRunnable implements Runnable {

	final ShakeRequestCallback	callback;
	final BenefitTicket			ticket;

	OwnedPrizeRunnable(ShakeRequestCallback callback, BenefitTicket ticket) {
		this.callback = callback;
		this.ticket = ticket;
	}

	@Override
	public void run() {

		LoadingDialog.dismissLoading();
		callback.runnable.fragment.ticketDialog.showTwoButton(callback.runnable.fragment.getActivity(),
				"摇到了！",
				"不过你已经有了该福利券...",
				"好吧",
				"现在看看",
				new OwnedPrizeCallback(this));
		ShakeQuota.consumeShake(callback.runnable.fragment.getActivity());
		callback.runnable.fragment.refreshMaintainText();
	}

}
