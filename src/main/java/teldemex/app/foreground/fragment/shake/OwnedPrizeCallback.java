/*
 * Handles the two buttons of the dialog that OwnedPrizeRunnable shows for a ticket the user
 * already holds. Confirm opens BenefitTicketActivity with the ticket passed to onMissed under the
 * extra key "ticket"; cancel does nothing.
 */
package teldemex.app.foreground.fragment.shake;

import android.content.Context;
import android.content.Intent;

import teldemex.app.foreground.activity.benefit.BenefitTicketActivity;
import teldemex.app.foreground.dialog.TwoButtonCallback;

class OwnedPrizeCallback implements TwoButtonCallback {

	final OwnedPrizeRunnable	ownedRunnable;

	OwnedPrizeCallback(OwnedPrizeRunnable ownedRunnable) {
		this.ownedRunnable = ownedRunnable;
	}

	@Override
	public void onConfirm() {

		Context context = ownedRunnable.callback.runnable.fragment.getActivity();
		Intent intent = new Intent(context, BenefitTicketActivity.class);
		intent.putExtra("ticket", ownedRunnable.ticket);
		context.startActivity(intent);
	}

	@Override
	public void onCancel() {
	}

}
