/*
 * Posted to the UI thread by updateShake when progress reaches its maximum. It stops the sensor
 * and the timer, leaves shake mode, shows a loading dialog and sends the shake request.
 */
package teldemex.app.foreground.fragment.shake;

import teldemex.app.foreground.dialog.LoadingDialog;
import app.user.UserApi;

class ShakeCompleteRunnable implements Runnable {

	final ShackFragment	fragment;

	ShakeCompleteRunnable(ShackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {

		// Stopping first ends the ticks, so no progress or animation runs while the request is
		// pending.
		fragment.stopSensing();
		fragment.exitShakeMode();

		LoadingDialog.showLoading(fragment.getActivity(), "加载中...");
		UserApi.shakeBenefits(new ShakeRequestCallback(this));
	}

}
