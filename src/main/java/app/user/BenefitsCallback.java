package app.user;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.CashBackRecord;

public abstract class BenefitsCallback implements Callback {
    public abstract void onLoaded();

    public abstract void onScanned(BenefitTicket ticket);

    public abstract void onState(CashBackRecord state);

    public abstract void onStateMessage(CashBackRecord state, String msg);

    public abstract void onFinish();

    public abstract void onFailed(BenefitTicket ticket);

    public abstract void onEmpty();
}
