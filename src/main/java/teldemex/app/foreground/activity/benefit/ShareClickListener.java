/*
 * Share button handler. It starts MyFriendActivity for a result with request code 1, passing
 * "sharable" as true and the ticket. BenefitTicketActivity.onActivityResult sends the share once
 * the picker returns result code 1 with "ticket" and "friend" extras.
 */
package teldemex.app.foreground.activity.benefit;

import android.content.Intent;
import android.view.View;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.activity.mine.MyFriendActivity;

class ShareClickListener implements View.OnClickListener {

    final BenefitTicketActivity activity;
    final BenefitTicket ticket;

    ShareClickListener(BenefitTicketActivity activity, BenefitTicket ticket){
        this.activity = activity;
        this.ticket = ticket;
    }


    @Override public void onClick(View v) {
        //分享给好友
        Intent intent = new Intent(activity, MyFriendActivity.class);
        intent.putExtra("sharable", true);
        intent.putExtra("ticket", ticket);
        // The request code must stay 1 to match the check in
        // BenefitTicketActivity.onActivityResult.
        activity.startActivityForResult(intent, 1);
    }
}
