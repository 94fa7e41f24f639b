/*
 * Sends the sweep button to SweepActivity when AppState.userInfo reports a logged-in user, and to
 * LoginActivity otherwise. Login state is read at click time, so a change after the listener is
 * set is still honoured.
 */
package teldemex.app.foreground.fragment.homepage;

import android.content.Intent;
import android.view.View;

import teldemex.app.state.AppState;
import teldemex.app.foreground.activity.homepage.SweepActivity;
import teldemex.app.foreground.activity.login.LoginActivity;

class SweepClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	SweepClickListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (AppState.userInfo.loggedIn) {
			Intent intent = new Intent(this.fragment.getActivity(), SweepActivity.class);
			this.fragment.startActivity(intent);
		} else {
			Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
			this.fragment.startActivity(intent);
		}
	}
}
