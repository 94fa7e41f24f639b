/*
 * Timer task that startSensing schedules; each tick runs updateShake on the timer's background
 * thread.
 */
package teldemex.app.foreground.fragment.shake;

import java.util.TimerTask;

class SensorTickTask extends TimerTask {

	final ShackFragment	fragment;

	SensorTickTask(ShackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {

		fragment.updateShake();
	}

}
