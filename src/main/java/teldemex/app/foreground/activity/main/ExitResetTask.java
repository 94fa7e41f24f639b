/*
 * Timer task that clears the static exit flag, which ends the window in which a second back press
 * exits.
 */
package teldemex.app.foreground.activity.main;

import java.util.TimerTask;

class ExitResetTask extends TimerTask
{
    final MainContentActivity activity;

    ExitResetTask(MainContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        MainContentActivity.exitPending = false;
    }
}
