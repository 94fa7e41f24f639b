/*
 * Handles the acknowledge button of the cashback reminder: it opens the ticket URL but leaves
 * cashback_warn unset, so the reminder appears again on the next use click.
 */
package teldemex.app.foreground.activity.benefit;

import android.content.DialogInterface;

import teldemex.app.foreground.AppUtils;

class CashbackWarnPositiveListener implements DialogInterface.OnClickListener {
    final UseButtonClickListener listener;

    CashbackWarnPositiveListener(UseButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //打开链接，以后仍然提示
        AppUtils.openUri(listener.activity, listener.ticket.url);
    }
}
