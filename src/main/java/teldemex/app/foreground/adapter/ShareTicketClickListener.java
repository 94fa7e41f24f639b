/*
 * Opens MyFriendActivity in sharing mode for one voucher. It sets the sharable flag and passes the
 * ticket extra, and the result comes back under request code 1.
 */
package teldemex.app.foreground.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.activity.mine.MyFriendActivity;

class ShareTicketClickListener implements View.OnClickListener {
    final VoucherAdapter adapter;
    final BenefitTicket ticket;

    ShareTicketClickListener(VoucherAdapter adapter, BenefitTicket ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MyFriendActivity.class);
        // Only an Activity can start for a result. With any other context, the click builds the
        // intent and does nothing else.
        if (adapter.context instanceof Activity) {
            Activity activity = (Activity) adapter.context;
            intent.putExtra("sharable", true);
            intent.putExtra("ticket", ticket);
            activity.startActivityForResult(intent, 1);
        }
    }
}
