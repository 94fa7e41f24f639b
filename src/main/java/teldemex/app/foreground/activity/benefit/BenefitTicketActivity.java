/*
 * Shows one benefit ticket passed in the "ticket" intent extra and wires its buttons. onCreate
 * sets a title-less layout and calls showTicket. showTicket loads the large image, fills the price
 * texts according to offline state or benefitType, and attaches the detail, use, back and share
 * listeners. Sharing opens a friend picker with request code 1. onActivityResult then sends the
 * share through UserApi.shareBenefits and reports the outcome via ShareCallback.
 */
package teldemex.app.foreground.activity.benefit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import app.friend.Friend;
import teldemex.app.benefit.BenefitTicket;
import app.user.UserApi;
import teldemex.app.foreground.dialog.BaseConfirmDialog;
import teldemex.app.foreground.dialog.ConfirmDialog;
import teldemex.app.shenmaapp.R;

public class BenefitTicketActivity extends Activity {

    /**
     * One dialog object reused by UseButtonClickListener for the offline notice; each showConfirm
     * call replaces the AlertDialog it holds.
     */
    BaseConfirmDialog dialog = new ConfirmDialog();

    /**
     * 显示福利券
     */
    private void showTicket() {
        // Precondition: the starting intent carries a BenefitTicket under "ticket". Without it,
        // ticket is null and the first field access fails.
        BenefitTicket ticket = (BenefitTicket) getIntent().getSerializableExtra("ticket");
        ImageView picImage = (ImageView) findViewById(R.id.iv_voucher_ad);
        TextView title = (TextView) findViewById(R.id.tv_voucher_title);
        TextView buyTotal = (TextView) findViewById(R.id.tv_voucher_buy_total);
        TextView costNow = (TextView) findViewById(R.id.tv_voucher_cost_now);
        TextView costOriginal = (TextView) findViewById(R.id.tv_voucher_cost_original);
        TextView returnMoney = (TextView) findViewById(R.id.tv_voucher_return_money);
        TextView returnTitle = (TextView) findViewById(R.id.tv_voucher_title_return);
        TextView returnUnit = (TextView) findViewById(R.id.tv_voucher_return_icon);
        Button detail = (Button) findViewById(R.id.btn_voucher_how);
        Button use = (Button) findViewById(R.id.btn_voucher_use);
        TextView share = (TextView) findViewById(R.id.tv_share);

        // The relative picLarge path is appended to a fixed image host, and the placeholder shows
        // while Picasso loads.
        Picasso.with(this).load("http://img1.tickets.example/" + ticket.picLarge).placeholder(R.mipmap.empty_icon_big).into(picImage);

        //线下实体券
        if(ticket.isOffline()){
            title.setText("  " + ticket.name);
            buyTotal.setVisibility(View.GONE);
            returnUnit.setVisibility(View.GONE);

            costNow.setText(String.format("¥%.2f", ticket.priceNow));
            costOriginal.setVisibility(View.GONE);

            returnMoney.setText("  优惠价" + String.format("¥%.2f", ticket.cost));
            detail.setText("查看详情");
        }else{
            String platform = ticket.platform;
            // Type 1 is a single item with a struck-through original price and cashback. Type 2 is
            // a shop-wide spend threshold taken from cost. Type 3 is a shop-wide discount with its cashback.
            // Other types keep the layout defaults.
            switch (ticket.benefitType) {
                case 1:
                    title.setText(platform + ticket.name);
                    buyTotal.setVisibility(View.GONE);
                    costNow.setText(String.format("¥%.2f", ticket.priceNow));
                    costOriginal.setText(String.format("¥%.2f", ticket.price));
                    // The strike-through marks the original price as replaced by the current one.
                    costOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    returnMoney.setText(String.format("¥%.2f", ticket.cashBack));
                    break;
                case 2:
                    title.setText(platform + ticket.shopName);
                    buyTotal.setText("全店购满");
                    costNow.setText(String.format("¥%.2f", ticket.cost));
                    costOriginal.setVisibility(View.GONE);
                    returnMoney.setText(String.format("¥%.2f", ticket.cashBack));
                    break;
                case 3:
                    title.setText(platform + ticket.shopName);
                    buyTotal.setText("全店买多少");
                    costNow.setVisibility(View.GONE);
                    costOriginal.setVisibility(View.GONE);
                    returnMoney.setText(String.format("¥%.2f", ticket.cashBack));
                    break;
                default:
                    break;
            }
        }
        // Each listener keeps this activity and the ticket; the return title acts as the back
        // button.
        detail.setOnClickListener(new TicketDetailClickListener(this, ticket));
        use.setOnClickListener(new UseButtonClickListener(this, ticket));
        returnTitle.setOnClickListener(new BackClickListener(this));
        share.setOnClickListener(new ShareClickListener(this, ticket));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches ShareClickListener. The picker must set result code 1 and put
        // "ticket" and "friend" extras in data. Backing out gives RESULT_CANCELED (0), which is
        // ignored.
        if (requestCode == 1 && resultCode == 1) {
            BenefitTicket ticket = (BenefitTicket) data.getSerializableExtra("ticket");
            Friend friend = (Friend) data.getSerializableExtra("friend");
            // Concatenating "" turns the numeric id into a string, so 42 becomes "42".
            UserApi.shareBenefits(ticket.benefitsId + "", friend.uid, new ShareCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_voucher);
        // showTicket looks views up by id, so it must run after setContentView.
        showTicket();
    }
}
