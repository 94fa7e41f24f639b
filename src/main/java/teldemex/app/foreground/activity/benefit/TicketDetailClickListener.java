/*
 * Detail button handler. Offline tickets open OfflineDetailsActivity with the ticket as an extra.
 * Other tickets open HowToUseActivity with no extras, so that screen receives nothing about this
 * particular ticket.
 */
package teldemex.app.foreground.activity.benefit;

import android.content.Intent;
import android.view.View;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.activity.homepage.HowToUseActivity;

class TicketDetailClickListener implements View.OnClickListener {

    final BenefitTicketActivity activity;
    final BenefitTicket ticket;

    TicketDetailClickListener(BenefitTicketActivity activity, BenefitTicket ticket) {
        this.activity = activity;
        this.ticket = ticket;
    }


    @Override
    public void onClick(View v) {
        if (ticket.isOffline()) {
            Intent intent = new Intent(activity, OfflineDetailsActivity.class);
            intent.putExtra("ticket", ticket);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, HowToUseActivity.class);
            activity.startActivity(intent);
        }
    }
}
