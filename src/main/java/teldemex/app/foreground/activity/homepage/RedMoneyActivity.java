/*
 * Shows the amount of an opened red packet, read from the CashBackRecord that
 * RedMoneyRequestCallback puts in the "redmoney" extra. onCreate sets the layout first, so that
 * showRedMoney can look up its views.
 */
package teldemex.app.foreground.activity.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import teldemex.app.benefit.CashBackRecord;
import teldemex.app.shenmaapp.R;

/**
 * 显示领取到的红包金额
 */
public class RedMoneyActivity extends Activity {

    private void showRedMoney(){
        // The activity must be started with the "redmoney" extra holding a CashBackRecord, because
        // the amount below is read from it unchecked.
        CashBackRecord info = (CashBackRecord) getIntent().getSerializableExtra("redmoney");
        TextView moneyView = (TextView) findViewById(R.id.tv_redmoney_money);
        // 放入红包金额
        moneyView.setText(String.format("¥%.2f" , info.amount));
        // 绑定返回
        TextView returnView = (TextView) findViewById(R.id.tv_redmoney_title_return);
        returnView.setOnClickListener(new RedMoneyBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_red_money);

        showRedMoney();
    }
}
