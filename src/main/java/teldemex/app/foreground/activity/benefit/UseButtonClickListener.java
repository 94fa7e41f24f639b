/*
 * Use button handler. Offline tickets only get a notice through the activity's shared dialog.
 * Online tickets open ticket.url through AppUtils.openUri, showing a cashback reminder first
 * unless the cashback_warn preference is true. Both reminder buttons open the link, and only the
 * negative one sets the flag.
 */
package teldemex.app.foreground.activity.benefit;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.AppUtils;

class UseButtonClickListener implements View.OnClickListener {

    /**
     * Package-visible so that the cashback reminder listeners can reach the activity and the
     * ticket.
     */
    final BenefitTicketActivity activity;
    final BenefitTicket ticket;

    UseButtonClickListener(BenefitTicketActivity activity, BenefitTicket ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View v) {
        if (ticket.isOffline()) {
            activity.dialog.showConfirm(activity, "提示", "付费时出示此券，可直接享受优惠", "我知道了", null);
        } else {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
            // The preference defaults to false, so the reminder shows until the user picks "don't
            // remind again".
            boolean warned = sharedPreferences.getBoolean("cashback_warn", false);
            if (!warned) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("返现提醒");
                // Html.fromHtml renders the font tags, so the two key phrases appear in red.
                builder.setMessage(Html.fromHtml("正价购买完记得要<font color='red'>复制【订单号】</font>再回到APP福利篮里<font color='red'>【申请返现】</font>"));
                builder.setPositiveButton("我知道了", new CashbackWarnPositiveListener(this))
                        .setNegativeButton("不再提醒", new CashbackWarnNegativeListener(this, sharedPreferences))
                        .create().show();
            } else {
                AppUtils.openUri(activity, ticket.url);
            }
        }
    }
}
