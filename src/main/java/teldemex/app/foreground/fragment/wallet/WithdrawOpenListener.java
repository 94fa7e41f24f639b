/*
 * Bound to the wallet's withdraw button by WalletFragment.bindViews; like the other wallet
 * listeners, it starts the screen through the fragment with the fragment's activity as context.
 */
package teldemex.app.foreground.fragment.wallet;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.wallet.WithdrawActivity;

/**
 * Opens the withdrawal form. The balance is shown again in onStart when it closes.
 */
class WithdrawOpenListener implements View.OnClickListener {

    final WalletFragment fragment;

    WithdrawOpenListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), WithdrawActivity.class);
        this.fragment.startActivity(intent);
    }
}
