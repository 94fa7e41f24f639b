/*
 * Screen for entering a new wallet account. onCreate hides the title bar, inflates the layout and
 * wires the back text, the type radio group and the add button to their listeners. Each listener
 * holds this activity and uses its package-visible account and dialogs fields. The listeners and
 * result runnables call hideKeyboard before each dialog they show.
 */
package teldemex.app.foreground.activity.wallet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import teldemex.app.account.Account;
import teldemex.app.account.AccountType;
import teldemex.app.foreground.dialog.BaseConfirmDialog;
import teldemex.app.foreground.dialog.ConfirmDialog;
import teldemex.app.shenmaapp.R;

public class AddAccountActivity extends Activity {

    /**
     * A single Account is filled in place while the screen is open: the type listener sets its
     * type, and the add listener sets its number and name just before submitting.
     */
    Account account = new Account();
    BaseConfirmDialog dialogs = new ConfirmDialog();
    private Button addButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // feature requests once content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_add_account);

        initViews();
    }

    private void initViews() {
        TextView back = (TextView) findViewById(R.id.tv_account_title_return);
        back.setOnClickListener(new AddAccountFinishListener(this));

        // The type is set before the radio listener is attached, so a submit made without touching
        // the radio group is treated as a card account.
        account.accountType = AccountType.Credit;
        final EditText accountNumberEdit = (EditText) findViewById(R.id.et_account_number);
        final EditText accountNameEdit = (EditText) findViewById(R.id.et_account_name);
        RadioGroup accountTypeGroup = (RadioGroup) findViewById(R.id.rg_account);
        accountTypeGroup.setOnCheckedChangeListener(new AccountTypeListener(this, accountNumberEdit, accountNameEdit));

        addButton = (Button) findViewById(R.id.btn_add_account);
        addButton.setOnClickListener(new AddAccountClickListener(this, accountNameEdit, accountNumberEdit));

    }

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // getSystemService can return null, and in that case hiding the keyboard is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
