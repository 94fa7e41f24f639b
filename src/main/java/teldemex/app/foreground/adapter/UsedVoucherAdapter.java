/*
 * Renders the user's vouchers in the same item_voucher layout that VoucherAdapter fills. Each row
 * shows the small picture, a title and prices chosen by benefitType, a marker on the last row, and
 * one status button chosen by state. The red button group is hidden and no click listeners are
 * set, so the rows only display data.
 */
package teldemex.app.foreground.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.shenmaapp.R;

import java.util.List;

/**
 * 已领取的优惠券
 */
public class UsedVoucherAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list, kept by reference. getView casts each element to BenefitTicket.
     */
    private List vouchers;

    public UsedVoucherAdapter(Context context, List vouchers) {
        this.context = context;
        this.vouchers = vouchers;
    }

    @Override
    public int getCount() {
        return vouchers.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is ignored, so visibility changes
        // never carry over from another position.
        View view = View.inflate(context, R.layout.item_voucher, null);

        ImageView ivVoucherAd = (ImageView) view.findViewById(R.id.iv_voucher_ad);
        ImageView ivVoucherIfLast = (ImageView) view.findViewById(R.id.iv_voucher_iflast);
        TextView tvVoucherBuyTotal = (TextView) view.findViewById(R.id.tv_voucher_buy_total);
        TextView tvVoucherTitle = (TextView) view.findViewById(R.id.tv_voucher_title);
        TextView tvVoucherCostNow = (TextView) view.findViewById(R.id.tv_voucher_cost_now);
        TextView tvVoucherCostOriginal = (TextView) view.findViewById(R.id.tv_voucher_cost_original);
        TextView tvVoucherReturnMoney = (TextView) view.findViewById(R.id.tv_voucher_return_money);

        Button btVoucherReturningMoney = (Button) view.findViewById(R.id.btn_voucher_returning_money);
        Button btVoucherRetMoneySucceed = (Button) view.findViewById(R.id.btn_voucher_ret_money_succeed);
        Button btVoucherRetMoneyDismiss = (Button) view.findViewById(R.id.btn_voucher_ret_money_dismiss);
        LinearLayout llVoucherRedBtn = (LinearLayout) view.findViewById(R.id.ll_voucher_button_red);

        BenefitTicket po = (BenefitTicket) vouchers.get(position);
        // picSmall is appended to a fixed image-host prefix. Picasso shows default_ticket_pic
        // until the image loads.
        Picasso.with(context).load("http://img1.images.example/" + po.picSmall)
                .placeholder(R.mipmap.default_ticket_pic).into(ivVoucherAd);

        String platform = po.platform;
        // Type 1 shows platform plus product name, the current price and the struck-through
        // original price. Type 2 shows platform plus shop name, the spend-threshold label and
        // cost, with no original price. Type 3 shows shop name and hides both prices. Any other
        // value leaves the layout's default texts. Amounts use two decimals, so priceNow 9.5
        // prints ¥9.50.
        switch (po.benefitType) {
            case 1:
                tvVoucherTitle.setText(platform + po.name);
                tvVoucherBuyTotal.setVisibility(View.GONE);
                tvVoucherCostNow.setText(String.format("¥%.2f", po.priceNow));
                tvVoucherCostOriginal.setText(String.format("¥%.2f", po.price));
                // setFlags replaces the paint's flags rather than adding to them, so any other
                // flags on that TextView's paint are cleared.
                tvVoucherCostOriginal.getPaint().setFlags(
                        Paint.STRIKE_THRU_TEXT_FLAG); // 中间划线
                tvVoucherReturnMoney.setText(String.format("¥%.2f", po.cashBack));
                break;
            case 2:
                 tvVoucherTitle.setText(platform + po.shopName);
                 tvVoucherBuyTotal.setText("全店购满");
                 tvVoucherCostNow.setText(String.format("¥%.2f", po.cost));
                 tvVoucherCostOriginal.setVisibility(View.GONE);
                 tvVoucherReturnMoney.setText(String.format("¥%.2f", po.cashBack));
                 break;
            case 3:
                 tvVoucherTitle.setText(platform + po.shopName);
                 tvVoucherBuyTotal.setText("全店买多少");
                 tvVoucherCostNow.setVisibility(View.GONE);
                 tvVoucherCostOriginal.setVisibility(View.GONE);
                 tvVoucherReturnMoney.setText(String.format("¥%.2f", po.cashBack));
                 break;
        }

        // True only for the final position. With 4 vouchers, only position 3 shows the marker.
        if (position >= vouchers.size() - 1) {
            ivVoucherIfLast.setVisibility(View.VISIBLE);
        }
        // The red button group is hidden on every row of this adapter.
        llVoucherRedBtn.setVisibility(View.GONE);
        // 按返现状态显示对应的按钮
        switch (po.state) {
            case 0:
                btVoucherReturningMoney.setVisibility(View.VISIBLE);
                break;
            case 1:
                btVoucherRetMoneySucceed.setVisibility(View.VISIBLE);
                break;
            case 2:
                btVoucherRetMoneyDismiss.setVisibility(View.VISIBLE);
                break;
        }

        return view;
    }
}
