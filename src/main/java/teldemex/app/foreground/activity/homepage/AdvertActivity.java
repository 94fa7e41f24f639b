/*
 * Shows one picture advert, chosen from AppState.advertItems by the type and location extras of
 * the launching intent. When that advert carries a benefit ticket, the screen also shows its
 * prices and buttons for usage help, using the coupon and applying for cashback. onCreate reads
 * both extras before initViews, which depends on them. The image loads through Picasso while a
 * loading dialog is shown, and AdvertImageLoadCallback closes that dialog. showApplyDialog builds
 * the cashback form, and ApplyDialogConfirmListener handles its confirm button.
 */
package teldemex.app.foreground.activity.homepage;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import teldemex.app.state.AppState;
import teldemex.app.advert.PicAdvertItem;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.shenmaapp.R;

import java.util.List;

public class AdvertActivity extends Activity {

    private TextView returnView; // 关闭
    private TextView titleView; // 广告标题
    private TextView cashbackView; // 申请返现
    /**
     * Compared with PicAdvertItem.type. It is set from the intent in onCreate before initViews
     * runs.
     */
    private int type; // 广告类型
    /**
     * Compared with PicAdvertItem.location, set the same way as type.
     */
    private int location; // 广告位置

    // 初始化视图
    private void initViews() {
        returnView = (TextView) findViewById(R.id.tv_homepage_return);
        returnView.setOnClickListener(new AdvertCloseListener(this));
        cashbackView = (TextView) findViewById(R.id.tv_advert_cashback);
        titleView = (TextView) findViewById(R.id.tv_advert_title_main);
        ImageView advertImage = (ImageView) findViewById(R.id.iv_advert_pic);
        LinearLayout infoLayout = (LinearLayout) findViewById(R.id.ll_advert_info);

        // 获取广告信息
        List<PicAdvertItem> items = (List<PicAdvertItem>) AppState.advertItems;
        // Only the first advert matching both type and location is shown, because the loop breaks
        // after it. With no match, the title, image and info views keep their layout defaults and
        // no loading dialog opens.
        for(final PicAdvertItem advert : items){
            if(advert.type == type && advert.location == location ){
                titleView.setText(advert.content);
                // Opened before the Picasso load starts so the callback always has a dialog to
                // close.
                LoadingDialog.showLoading(this , "加载中…");
                // AdvertImageLoadCallback closes the loading dialog once the image load ends, whether
                // it succeeds or fails.
                com.squareup.picasso.Picasso.with(this).load(advert.allPic2Url).placeholder(R.mipmap.empty_icon_big).into(advertImage , new AdvertImageLoadCallback(this));

                // 设定活动信息
                final BenefitTicket ticket = advert.ticket;
                // Without a ticket the info block and the cashback link are hidden, leaving only
                // the title and the image.
                if(ticket == null) {
                    infoLayout.setVisibility(View.GONE);
                    cashbackView.setVisibility(View.GONE);
                }else{
                    infoLayout.setVisibility(View.VISIBLE);
                    cashbackView.setVisibility(View.VISIBLE);
                    // 视图绑定
                    Button howBtn = (Button) findViewById(R.id.btn_homepage_how);
                    Button useBtn = (Button) findViewById(R.id.btn_homepage_use);
                    TextView titleTV = (TextView) findViewById(R.id.tv_advert_title);
                    TextView totalTV = (TextView) findViewById(R.id.tv_advert_buy_total);
                    TextView nowTV = (TextView) findViewById(R.id.tv_advert_cost_now);
                    TextView originalTV = (TextView) findViewById(R.id.tv_advert_cost_original);
                    TextView returnTV = (TextView) findViewById(R.id.tv_advert_return_money);



                    // 设定申请返现点击事件
                    cashbackView.setOnClickListener(new CashbackApplyClickListener(this , ticket));
                    // 活动信息显示设定
                    String platform = ticket.platform;
                    // benefitType selects the layout. Type 1 is a single product with its current
                    // price, a struck-through original price and cashback. Type 2 is a whole-shop
                    // spend threshold (cost) with cashback. Type 3 is a shop-wide discount that
                    // shows only cashback. Any other value leaves these text views untouched, but
                    // the buttons below are still wired.
                    switch(ticket.benefitType){
                        case 1:
                            titleTV.setText(platform + ticket.name);
                            totalTV.setVisibility(View.GONE);
                            // %.2f rounds to two decimals, so a priceNow of 12.5 shows as ¥12.50.
                            nowTV.setText(String.format("¥%.2f" , ticket.priceNow));
                            originalTV.setText(String.format("¥%.2f" , ticket.price));
                            // 中划线
                            originalTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            returnTV.setText(String.format("¥%.2f" , ticket.cashBack));
                            break;
                        case 2:
                            // 满减活动
                            titleTV.setText(platform + ticket.shopName);
                            totalTV.setText("全店购满");
                            nowTV.setText(String.format("¥%.2f" , ticket.cost));
                            originalTV.setVisibility(View.GONE);
                            returnTV.setText(String.format("¥%.2f" , ticket.cashBack));
                            break;
                        case 3:
                            // 全店打折优惠
                            titleTV.setText(platform + ticket.shopName);
                            totalTV.setText("全店买多少");
                            // In discount mode neither price is shown, only the cashback amount.
                            nowTV.setVisibility(View.GONE);
                            originalTV.setVisibility(View.GONE);
                            returnTV.setText(String.format("¥%.2f" , ticket.cashBack));
                            break;
                    }
                    // 设定如何使用按钮事件
                    howBtn.setOnClickListener(new HowToUseClickListener(this));
                    // 设定立即使用按钮事件
                    useBtn.setOnClickListener(new CouponUseClickListener(this , ticket));
                }
                break;
            }
        }
    }

    /**
     * Builds the cashback form from dialog_order. The confirm listener receives the two EditText
     * views themselves, not their text, so the input is read when the button is clicked. The
     * cancel button has no listener and only closes the dialog.
     */
    final void showApplyDialog(final BenefitTicket coupon) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(AdvertActivity.this);
        final View applyDialog = View.inflate(AdvertActivity.this, R.layout.dialog_order, null);
        final EditText orderNumberInput = (EditText) applyDialog.findViewById(R.id.et_order_number);
        final EditText remarkInput = (EditText) applyDialog.findViewById(R.id.et_remark);

        builder.setView(applyDialog).setTitle("申请返现").setPositiveButton("确认返现", new ApplyDialogConfirmListener(this, orderNumberInput, remarkInput, coupon)).setNegativeButton("稍后再说", null).setCancelable(true).create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_advert);
        // getExtras() is used directly, so the activity must be started with an intent that
        // carries extras. A missing int key reads as 0.
        type = getIntent().getExtras().getInt("type");
        location = getIntent().getExtras().getInt("location");

        // Must run after setContentView and after type and location are read, since it looks up
        // views and matches adverts against both values.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
