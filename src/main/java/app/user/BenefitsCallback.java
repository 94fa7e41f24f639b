/*
 * Receives the outcomes of a benefit or red-packet scan: loaded, ticket scanned, packet claimed,
 * packet found with its code, failed, empty or finished, besides the shared onError.
 */
package app.user;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.CashBackRecord;

public abstract class BenefitsCallback implements Callback {
    public abstract void onLoaded();

    public abstract void onScanned(BenefitTicket ticket);

    public abstract void onRedPacketClaimed(CashBackRecord packet);

    public abstract void onRedPacketFound(CashBackRecord packet, String qrCode);

    public abstract void onFinish();

    public abstract void onFailed(BenefitTicket ticket);

    public abstract void onEmpty();
}
