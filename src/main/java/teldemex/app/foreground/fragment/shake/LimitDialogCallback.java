/*
 * Receives the confirm press of the daily-limit notice that StartClickListener shows; onConfirm
 * runs no code of its own.
 */
package teldemex.app.foreground.fragment.shake;

import teldemex.app.foreground.dialog.ConfirmCallback;

class LimitDialogCallback implements ConfirmCallback {

	@SuppressWarnings("unused")
	final StartClickListener	startClick;

	LimitDialogCallback(StartClickListener startClick) {
		this.startClick = startClick;
	}

	@Override
	public void onConfirm() {
	}

}
