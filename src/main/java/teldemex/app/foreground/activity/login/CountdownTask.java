/*
 * Timer task that posts a CountdownUpdater to the find-password activity's UI thread on each tick.
 */
package teldemex.app.foreground.activity.login;

import java.util.TimerTask;

class CountdownTask extends TimerTask
{
    final FindPwdActivity activity;

    CountdownTask(FindPwdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new CountdownUpdater(this));
    }
}
