/*
 * Handles the two buttons of the dialog that WinPrizeRunnable shows for a newly won ticket.
 * Confirm opens BenefitTicketActivity with that ticket under the extra key "ticket"; cancel does
 * nothing.
 */
package teldemex.app.foreground.fragment.shake;

import android.content.Context;
import android.content.Intent;

import teldemex.app.foreground.activity.benefit.BenefitTicketActivity;
import teldemex.app.foreground.dialog.TwoButtonCallback;

class WinPrizeCallback implements TwoButtonCallback {

	final WinPrizeRunnable	winRunnable;

	WinPrizeCallback(WinPrizeRunnable winRunnable) {
		this.winRunnable = winRunnable;
	}

	@Override
	public void onConfirm() {

		Context context = winRunnable.callback.runnable.fragment.getActivity();
		Intent intent = new Intent(context, BenefitTicketActivity.class);
		intent.putExtra("ticket", winRunnable.ticket);
		context.startActivity(intent);
	}

	@Override
	public void onCancel() {
	}

}
