/*
 * Renders available vouchers in the item_voucher layout and wires each row to the voucher flows.
 * Offline vouchers show name, current price and cost, and hide the request button. Other vouchers
 * are laid out by benefitType as in UsedVoucherAdapter. A picture tap opens the detail screen, the
 * share button opens MyFriendActivity for sharing, and the request button opens the cash-back
 * dialog, whose result flows back through ReturnMoneyCallback to listener. context and listener
 * are package-visible because those listener classes read them.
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
 * 福利券的adapter
 */
public class VoucherAdapter extends BaseAdapter {
    Context context;
    private List vouchers;
    /**
     * May be null. ReturnSuccessRunnable checks it before calling onDataChanged after a successful
     * cash-back request.
     */
    OnDataChangedListener
            listener;

    public VoucherAdapter(Context context, List vouchers, OnDataChangedListener listener) {
        this.context = context;
        this.vouchers = vouchers;
        this.listener = listener;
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
        // Each call inflates a new row and ignores convertView, so four new listener objects are
        // made per call, each holding this adapter and the row's ticket.
        View view = View.inflate(context, R.layout.item_voucher, null);

        ImageView ivVoucherAd = (ImageView) view.findViewById(R.id.iv_voucher_ad);
        ImageView ivVoucherIfLast = (ImageView) view.findViewById(R.id.iv_voucher_iflast);
        TextView tvVoucherBuyTotal = (TextView) view.findViewById(R.id.tv_voucher_buy_total);
        TextView tvVoucherTitle = (TextView) view.findViewById(R.id.tv_voucher_title);
        TextView tvVoucherCostNow = (TextView) view.findViewById(R.id.tv_voucher_cost_now);
        TextView tvVoucherCostOriginal = (TextView) view.findViewById(R.id.tv_voucher_cost_original);
        TextView tvVoucherReturnMoney = (TextView) view.findViewById(R.id.tv_voucher_return_money);

        TextView tvVoucherRight = (TextView) view.findViewById(R.id.tv_voucher_return_icon);
        Button btVoucherSharePerson = (Button) view.findViewById(R.id.btn_voucher_share);
        Button btVoucherRequestMoney = (Button) view.findViewById(R.id.btn_voucher_request_money);
        LinearLayout llVoucherBG = (LinearLayout) view.findViewById(R.id.ll_voucher_bg);

        BenefitTicket po = (BenefitTicket) vouchers.get(position);
        Picasso.with(context).load("http://img1.images.example/" + po.picSmall)
                .placeholder(R.mipmap.default_ticket_pic).into(ivVoucherAd);
        //如果是线下优惠券
        if (po.isOffline()) {
            // Offline rows hide the right-hand text, the buy-total line, the original price and
            // the request button, so no cash-back can be started from them. The title is indented
            // by two spaces.
            tvVoucherRight.setVisibility(View.GONE);
            tvVoucherTitle.setText("  " + po.name);
            tvVoucherBuyTotal.setVisibility(View.GONE);
            tvVoucherCostNow.setText(String.format("¥%.2f", po.priceNow));
            tvVoucherCostOriginal.setVisibility(View.GONE);
            // The cost follows a discount-price label with two decimals, so cost 12 shows ¥12.00
            // after the label.
            tvVoucherReturnMoney.setText("  优惠价" + String.format("¥%.2f", po.cost));
            btVoucherRequestMoney.setVisibility(View.GONE);
        }

        else {
            String platform = po.platform;
            // A benefitType outside 1 to 3 leaves title and prices at the layout defaults, while
            // the picture and buttons are still wired below.
            switch (po.benefitType) {
                case 1:

                    tvVoucherTitle.setText(platform + po.name);
                    tvVoucherBuyTotal.setVisibility(View.GONE);
                    tvVoucherCostNow.setText(String.format("¥%.2f", po.priceNow));
                    tvVoucherCostOriginal.setText(String.format("¥%.2f", po.price)); //划掉的是平台价格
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
        }
        // True only for the last row. With 3 vouchers, only position 2 shows the marker.
        if (position >= vouchers.size() - 1) {
            ivVoucherIfLast.setVisibility(View.VISIBLE);
        }
        ivVoucherAd.setOnClickListener(new TicketDetailClickListener(this, po)); //点击进入详情页
        llVoucherBG.setOnClickListener(new EmptyClickListener(this));
        btVoucherSharePerson.setOnClickListener(new ShareTicketClickListener(this, po));
        // The request button opens the cash-back dialog for this ticket. A successful request ends
        // with listener.onDataChanged, if a listener was given.
        btVoucherRequestMoney.setOnClickListener(new ReturnMoneyClickListener(this, po));
        return view;
    }
 
}
