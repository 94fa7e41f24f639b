/*
 * Listener for a shake draw: loaded, won or missed with the drawn ticket, or onError.
 */
package app.user;

import teldemex.app.benefit.BenefitTicket;

public abstract class ShakeCallback implements Callback {
    public abstract void onLoaded();

    public abstract void onWon(BenefitTicket ticket);

    public abstract void onMissed(BenefitTicket ticket);
}
