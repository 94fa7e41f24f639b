/*
 * Works as a one-shot delay: after periodMs it calls the callback's onTick on a java.util.Timer
 * thread. Start and reschedule both cancel any pending delay first, so only the latest one fires,
 * and cancel drops it.
 */
package teldemex.app.foreground.fragment.homepage;

import java.util.Timer;

public class AutoScrollTimer {
    private int periodMs;
    private Timer timer;
    AutoScrollCallback callback;

    public AutoScrollTimer(int periodMs, AutoScrollCallback callback) {
        this.periodMs = periodMs;
        this.callback = callback;
    }

    public void start() {
        reschedule();
    }

    public void reschedule() {
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so each reschedule creates a new one.
        timer = new Timer();
        timer.schedule(new AutoScrollTimerTask(this), periodMs);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
