/*
 * Opens LoginActivity from the fragment's activity when the login prompt's button is tapped; the
 * fragment's next onStart rechecks the login state.
 */
package teldemex.app.foreground.fragment.benefit;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.login.LoginActivity;

class LoginClickListener implements View.OnClickListener {

		final BenefitFragment fragment;
		
		LoginClickListener(BenefitFragment fragment)
		{
			this.fragment = fragment;
		}
		
		@Override
		public void onClick(View v)
		{
			Intent i = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(i);
		}
	}
