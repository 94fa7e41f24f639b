/*
 * Click handler that WalletFragment.bindViews sets on the login button. It keeps the fragment so
 * it can build the intent from the fragment's activity.
 */
package teldemex.app.foreground.fragment.wallet;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.login.LoginActivity;

/**
 * Opens LoginActivity. WalletFragment re-checks the login state in onStart when the user comes back.
 */
class LoginClickListener implements View.OnClickListener {

    final WalletFragment fragment;

    LoginClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
        // Plain startActivity, so no result comes back to this listener.
        this.fragment.startActivity(intent);
    }
}
