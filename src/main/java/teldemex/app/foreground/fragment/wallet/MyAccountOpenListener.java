/*
 * Bound to the wallet's account button by WalletFragment.bindViews; it starts the screen through
 * the fragment, with the fragment's activity as context.
 */
package teldemex.app.foreground.fragment.wallet;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.wallet.MyAccountActivity;

/**
 * Opens the account list.
 */
class MyAccountOpenListener implements View.OnClickListener {

    final WalletFragment fragment;

    MyAccountOpenListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), MyAccountActivity.class);
        this.fragment.startActivity(intent);
    }
}
