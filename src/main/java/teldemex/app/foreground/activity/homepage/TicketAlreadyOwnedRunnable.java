/*
 * Closes the loading dialog and then asks, through the activity's shared twoButtonDialog, whether
 * to open the already-owned ticket. It keeps the SweepResultCallback and the ticket so that
 * TicketAlreadyOwnedCallback can reach both. It touches dialogs, so it has to run on the UI
 * thread.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Handles a scanned ticket the user already owns by offering to open it.
 */
class TicketAlreadyOwnedRunnable implements Runnable{
    final SweepResultCallback host;
    final BenefitTicket coupon;

    TicketAlreadyOwnedRunnable(SweepResultCallback host  , BenefitTicket coupon){
        this.host = host;
        this.coupon = coupon;
    }

    @Override
    public void run() {
        // Loading is closed first so it does not stay over the two-button dialog.
        LoadingDialog.dismissLoading();
        host.activity.twoButtonDialog.showTwoButton(
                host.activity ,
                "扫到了！" ,
                "然而你已经有该福利券了╮(╯▽╰)╭",
                "好吧" ,
                "现在看看" ,
                new TicketAlreadyOwnedCallback(this)
        );
    }
}
