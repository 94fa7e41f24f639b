/*
 * One screen holds two blocks and only one is visible at a time: the logged-in block with the
 * balance, or the login prompt. onCreateView inflates and binds the views once. onStart then calls
 * updateLoginState every time the fragment becomes visible; it picks the block from
 * AppState.userInfo and, when the user is logged in, starts loading the wallet accounts. The three
 * buttons open login, the account list and withdrawal through small listeners that each keep a
 * reference to this fragment.
 */
package teldemex.app.foreground.fragment.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.user.UserApi;
import teldemex.app.foreground.fragment.BaseFragment;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

/**
 * 钱包: the balance and the entries to the account list and withdrawal, or a login prompt when
 * logged out.
 */
public class WalletFragment extends BaseFragment {

    /**
     * Inflated once in onCreateView and kept, so the listeners are set only once.
     */
    private View rootView;
    /**
     * These three views are found once in bindViews and reused on every onStart, because rootView
     * is kept.
     */
    private LinearLayout loggedInLayout;
    private LinearLayout loginPromptLayout;
    private TextView balanceText;

    /**
     * Must run before updateLoginState uses these views; the fragment lifecycle ensures this,
     * since onCreateView comes before onStart.
     */
    private void bindViews(View rootView) {
        loggedInLayout = (LinearLayout) rootView.findViewById(R.id.ll_wallet_login);
        loginPromptLayout = (LinearLayout) rootView.findViewById(R.id.ll_wallet_no_login);
        balanceText = (TextView) rootView.findViewById(R.id.tv_wallet_balance);
        ((Button) rootView.findViewById(R.id.btn_wallet_login)).setOnClickListener(new LoginClickListener(this));
        ((Button) rootView.findViewById(R.id.btn_wallet_account)).setOnClickListener(new MyAccountOpenListener(this));
        ((Button) rootView.findViewById(R.id.btn_wallet_withdraw)).setOnClickListener(new WithdrawOpenListener(this));
    }

    /**
     * Runs on every onStart, so the balance follows withdrawals and logins made elsewhere.
     */
    private void updateLoginState() {
        if (AppState.userInfo.loggedIn) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loginPromptLayout.setVisibility(View.GONE);
            // Always two decimals: a balance of 12.5 shows as "12.50".
            balanceText.setText(String.format("%.2f", AppState.userInfo.balance));
            // The accounts go to AppState.walletAccounts, where MyAccountActivity and WithdrawActivity
            // read them; no listener is needed.
            UserApi.loadWalletAccounts(null);
        } else {
            loggedInLayout.setVisibility(View.GONE);
            // When logged out, the balance text keeps its old value, but its block is hidden.
            loginPromptLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        // super.onStart comes first, as the platform requires.
        super.onStart();
        updateLoginState();
    }
}
