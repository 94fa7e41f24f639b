/*
 * Handles taps on the start button. A user who is not logged in is sent to LoginActivity, and a
 * logged-in user with shakes left enters shake mode and starts sensing. Otherwise a daily-limit
 * notice appears.
 */
package teldemex.app.foreground.fragment.shake;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.login.LoginActivity;
import teldemex.app.benefit.ShakeQuota;
import teldemex.app.state.AppState;

class StartClickListener implements View.OnClickListener {

	final ShackFragment	fragment;

	StartClickListener(ShackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (!AppState.userInfo.loggedIn) {
			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(intent);
		} else {
			if (ShakeQuota.remainingShakes(fragment.getActivity()) > 0) {
				// enterShakeMode comes first so the icon bounds are set before the timer's first
				// tick, which runs at once, moves the icon.
				fragment.enterShakeMode();
				fragment.startSensing();
			} else {
				fragment.messageDialog.showConfirm(fragment.getActivity(),
						"提示",
						"您当日的摇福利次数已用完，\r\n请明日再试!",
						"我知道了",
						new LimitDialogCallback(this));
			}
		}
	}

}
