/*
 * Timer task that passes a single firing to the owning AutoScrollTimer's callback, on the timer's
 * background thread.
 */
package teldemex.app.foreground.fragment.homepage;

import java.util.TimerTask;

class AutoScrollTimerTask extends TimerTask {
    final AutoScrollTimer owner;

    AutoScrollTimerTask(AutoScrollTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.callback.onTick();
    }
}
