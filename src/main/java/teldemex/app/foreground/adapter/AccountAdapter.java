/*
 * Builds one row per wallet account. getView inflates a new item_account row on each call and
 * ignores convertView. It fills in the account number and the bracketed name, then picks the type
 * label, background shape and icon from accountType.
 */
package teldemex.app.foreground.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldemex.app.state.AppState;
import teldemex.app.account.Account;
import teldemex.app.account.AccountType;
import teldemex.app.shenmaapp.R;

import java.util.List;

/**
 * Lists the accounts held in AppState.walletAccounts. The list is shared rather than copied, so the count
 * follows later changes to it.
 */
public class AccountAdapter extends BaseAdapter {

    private Context context;
    private List accounts;

    public AccountAdapter(Context context) {
        this.context = context;
        this.accounts = AppState.walletAccounts;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return null and 0 for every row, so callers must use the position
        // to reach the Account in AppState.walletAccounts.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the row root's layout params are not applied, and a
        // recycled row is never reused.
        View view = View.inflate(context, R.layout.item_account, null);
        TextView tvAccountNum = (TextView) view.findViewById(R.id.tv_account_num);
        TextView tvAccountName = (TextView) view.findViewById(R.id.tv_account_name);
        TextView tvAccountType = (TextView) view.findViewById(R.id.tv_account_type);
        ImageView ivAccountIocn = (ImageView) view.findViewById(R.id.iv_account_icon);
        LinearLayout account_bg = (LinearLayout) view.findViewById(R.id.ll_account_bg);
        tvAccountNum.setText(((Account)accounts.get(position)).accountNum);
        // The name is wrapped in full-width brackets. A null accountName would show as the text
        // null inside them.
        tvAccountName.setText("（" +((Account)accounts.get(position)).accountName + "）");

        // AccountType.Alipay gets its own label, shape and icon. Any other type, including null,
        // ends with the bank-card label, credit shape and credit icon.
        if(((Account)accounts.get(position)).accountType == AccountType.Alipay){
            tvAccountType.setText("支付宝");
            account_bg.setBackgroundResource(R.drawable.shape_account_alipay);
            ivAccountIocn.setImageResource(R.mipmap.alipay_icon);
        }else if(((Account)accounts.get(position)).accountType == AccountType.Alipay){
            tvAccountType.setText("银行卡");
            account_bg.setBackgroundResource(R.drawable.shape_account_credit);
            ivAccountIocn.setImageResource(R.mipmap.credit_icon);
        }else{
            tvAccountType.setText("银行卡");
            account_bg.setBackgroundResource(R.drawable.shape_account_credit);
            ivAccountIocn.setImageResource(R.mipmap.credit_icon);
        }
        return view;
    }

}
