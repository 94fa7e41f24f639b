/*
 * Switches the add-account form between card entry and Alipay entry when the radio selection
 * changes. For each choice it sets the hints of the number and name fields and limits the number
 * field to digits for cards or allows free text for Alipay. It also records the type on the
 * activity's shared Account. AddAccountClickListener later reads that type to pick its empty-field
 * message, and the type is submitted with the account.
 */
package teldemex.app.foreground.activity.wallet;

import android.text.InputType;
import android.widget.EditText;
import android.widget.RadioGroup;

import teldemex.app.account.AccountType;
import teldemex.app.shenmaapp.R;

class AccountTypeListener implements RadioGroup.OnCheckedChangeListener {

    private final AddAccountActivity activity;
    final EditText accountNumberEdit;
    final EditText accountNameEdit;

    AccountTypeListener(AddAccountActivity activity, EditText accountNumberEdit, EditText accountNameEdit) {
        this.activity = activity;
        this.accountNumberEdit = accountNumberEdit;
        this.accountNameEdit = accountNameEdit;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
        if (selectedId == R.id.rb_account_credit) {
            accountNumberEdit.setHint(R.string.card_number);
            accountNameEdit.setHint(R.string.card_owner);
            accountNumberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            activity.account.accountType = AccountType.Credit;
        } else if (selectedId == R.id.rb_account_alipay) {
            accountNumberEdit.setHint(R.string.account);
            accountNameEdit.setHint(R.string.name);
            accountNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.account.accountType = AccountType.Alipay;
        }
    }
}
