/*
 * Carries a found red packet and the QR text it came from onto the UI thread. There it closes the
 * loading indicator and shows a two-button prompt.
 */
package teldemex.app.foreground.activity.homepage;

import teldemex.app.benefit.CashBackRecord;
import teldemex.app.foreground.dialog.LoadingDialog;

class RedPacketFoundRunnable implements Runnable {
    RedPacketFoundRunnable(SweepResultCallback owner, String qrCode, CashBackRecord packet) {
        this.owner = owner;
        this.qrCode = qrCode;
        this.packet = packet;
    }

    final SweepResultCallback owner;
    /**
     * Kept, together with packet, so the dialog callback can pass both to openRedPacket if the
     * user opens it.
     */
    final String qrCode;
    final CashBackRecord packet;

    @Override
    public void run() {
        LoadingDialog.dismissLoading();
        owner.activity.twoButtonDialog.showTwoButton(owner.activity,
                "恭喜",
                "你扫到了一份红包！",
                "拆开看看",
                "稍后再说",
                new RedPacketFoundDialogCallback(this));
    }
}
