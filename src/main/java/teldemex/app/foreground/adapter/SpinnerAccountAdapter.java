/*
 * Builds spinner rows for the wallet accounts. Each getView call inflates a new
 * item_spinner_account row, puts a type prefix plus the account name in one text and the number in
 * another, and sets a white icon on a type-specific shape background.
 */
package teldemex.app.foreground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;
import teldemex.app.account.AccountType;
import teldemex.app.shenmaapp.R;

import java.util.List;

/**
 * Spinner rows for the shared AppState.walletAccounts list. getItem returns the Account and getItemId
 * returns its position.
 */
public class SpinnerAccountAdapter extends BaseAdapter {

    private Context context;
    private List accounts;

    public SpinnerAccountAdapter(Context context) {
        this.context = context;
        accounts = AppState.walletAccounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("deprecation")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent drops the row root's layout params, and convertView is
        // never reused.
        View view = LayoutInflater.from(context).inflate(R.layout.item_spinner_account, null);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_withdraw_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        Account acc = (Account) accounts.get(position);

        // AccountType.Alipay gets its own prefix, shape and icon. Credit and every other type,
        // including null, share the bank-card prefix, credit shape and white credit icon.
        if(acc.accountType == AccountType.Alipay){
            tvName.setText("支付宝 - " + acc.accountName);
            ivIcon.setBackgroundResource(R.drawable.shape_account_alipay);
            ivIcon.setImageResource(R.mipmap.alipay_icon_white);
        }else if(acc.accountType == AccountType.Credit){
            tvName.setText("银行卡 - " +acc.accountName);
            ivIcon.setBackgroundResource(R.drawable.shape_account_credit);
            ivIcon.setImageResource(R.mipmap.credit_icon_white);
        }else{
            tvName.setText("银行卡 - " +acc.accountName);
            ivIcon.setBackgroundResource(R.drawable.shape_account_credit);
            ivIcon.setImageResource(R.mipmap.credit_icon_white);
        }

        // Set after the branch, so the number shows the same way for every account type.
        tvNum.setText(acc.accountNum);

        return view;
    }

}
