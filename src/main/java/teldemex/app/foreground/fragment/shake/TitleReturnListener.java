/*
 * Handles taps on the title return view: it stops the sensor and the timer, then leaves shake
 * mode.
 */
package teldemex.app.foreground.fragment.shake;

import android.view.View;

class TitleReturnListener implements View.OnClickListener {

	final ShackFragment	fragment;

	TitleReturnListener(ShackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		fragment.stopSensing();
		fragment.exitShakeMode();
	}

}
