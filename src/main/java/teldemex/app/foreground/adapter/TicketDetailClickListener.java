/*
 * Opens BenefitTicketActivity for one voucher, passing it under the ticket extra. VoucherAdapter
 * attaches it to the voucher picture, so a picture tap leads to the detail screen.
 */
package teldemex.app.foreground.adapter;

import android.content.Intent;
import android.view.View;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.activity.benefit.BenefitTicketActivity;

class TicketDetailClickListener implements View.OnClickListener {
    final VoucherAdapter adapter;
    final BenefitTicket ticket;

    TicketDetailClickListener(VoucherAdapter adapter, BenefitTicket ticket) {
        this.adapter = adapter;
        this.ticket = ticket;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, BenefitTicketActivity.class);
        intent.putExtra("ticket", ticket); //传递优惠券的PO
        adapter.context.startActivity(intent);
    }
}
