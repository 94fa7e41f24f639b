/*
 * Handles the "don't remind again" button of the cashback reminder. It opens the ticket URL
 * through AppUtils.openUri using the owning UseButtonClickListener's activity and ticket. It then
 * stores cashback_warn as true, so later use clicks skip the reminder and open the link directly.
 */
package teldemex.app.foreground.activity.benefit;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import teldemex.app.foreground.AppUtils;

class CashbackWarnNegativeListener implements DialogInterface.OnClickListener {

    final UseButtonClickListener listener;
    final SharedPreferences preferences;

    CashbackWarnNegativeListener(UseButtonClickListener listener, SharedPreferences sharedPreferences) {
        this.listener = listener;
        this.preferences = sharedPreferences;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //打开链接，以后不再提示
        AppUtils.openUri(listener.activity, listener.ticket.url);
        // commit writes synchronously. The flag is stored even when openUri could not open the
        // link and showed its notice.
        preferences.edit().putBoolean("cashback_warn", true).commit();
    }
}
