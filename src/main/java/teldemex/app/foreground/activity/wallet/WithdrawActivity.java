/*
 * Withdrawal screen. After hiding the title bar and inflating the layout, it fills a spinner with
 * saved accounts and shows the current balance from AppState.userInfo to two decimals. It then
 * hands the amount field and the balance view to WithdrawClickListener. That listener and its
 * result runnables come back here for the spinner, the dialogs field and finish. On success, the
 * balance view is rewritten after the user info is saved.
 */
package teldemex.app.foreground.activity.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import teldemex.app.state.AppState;
import teldemex.app.foreground.adapter.SpinnerAccountAdapter;
import teldemex.app.foreground.dialog.BaseConfirmDialog;
import teldemex.app.foreground.dialog.ConfirmDialog;
import teldemex.app.shenmaapp.R;

public class WithdrawActivity extends Activity {

    /**
     * Package-visible so WithdrawClickListener can read the selected position, which it uses as an
     * index into AppState.walletAccounts.
     */
    Spinner accountSpinner;
    /**
     * These confirm dialogs are shared by amount validation and by every result path of the
     * withdrawal request.
     */
    BaseConfirmDialog dialogs = new ConfirmDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_withdraw);

        initViews();
    }

    private void initViews() {
        TextView back = (TextView) findViewById(R.id.tv_withdraw_title_return);
        back.setOnClickListener(new WithdrawFinishListener(this));

        accountSpinner = (Spinner) findViewById(R.id.spn_account);
        SpinnerAccountAdapter adapter = new SpinnerAccountAdapter(this);
        accountSpinner.setAdapter(adapter);
        accountSpinner.setPrompt("选择账户");

        final TextView balanceView = (TextView) findViewById(R.id.tv_withdraw_amount);
        // %.2f always shows two decimals, so a balance of 12.5 is shown as 12.50.
        balanceView.setText(String.format("当前钱包有：%.2f元", AppState.userInfo.balance));

        final EditText amountEdit = (EditText) findViewById(R.id.et_withdraw_amount);

        Button confirmBtn = (Button) findViewById(R.id.btn_withdraw_confirm);
        confirmBtn.setOnClickListener(new WithdrawClickListener(this, amountEdit, balanceView));
    }

}
