/*
 * Receives the confirm press of the message dialog that AllCollectedRunnable opens; onConfirm runs
 * no code of its own.
 */
package teldemex.app.foreground.fragment.shake;

import teldemex.app.foreground.dialog.ConfirmCallback;

class AllCollectedCallback implements ConfirmCallback {

	@SuppressWarnings("unused")
	final AllCollectedRunnable	allRunnable;

	AllCollectedCallback(AllCollectedRunnable allRunnable) {
		this.allRunnable = allRunnable;
	}

	@Override
	public void onConfirm() {
	}

}
