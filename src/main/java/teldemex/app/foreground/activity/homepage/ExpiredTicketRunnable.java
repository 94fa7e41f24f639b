/*
 * Runs with a SweepResultCallback host. It closes the loading dialog and shows a one-button
 * withdrawn-ticket prompt, and ExpiredTicketCallback resumes scanning when that prompt is
 * confirmed.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.foreground.dialog.LoadingDialog;

class ExpiredTicketRunnable implements Runnable{
    final SweepResultCallback host;

    ExpiredTicketRunnable(SweepResultCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        host.activity.dialogHelper.showConfirm(
                host.activity ,
                "抱歉" ,
                "该福利券已经下架了╮(╯﹏╰)╭"  ,
                "好吧" ,
                new ExpiredTicketCallback(this)
        );
    }
}
