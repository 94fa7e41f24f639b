/*
 * Runs on the UI thread once per timer tick and drives the get-code button from the activity's
 * shared countdown field, which each tick reads and then lowers by one.
 */
package teldemex.app.foreground.activity.login;

class CountdownUpdater implements Runnable
{
    final CountdownTask task;

    CountdownUpdater(CountdownTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        // Disable the button when the countdown starts, re-enable it and stop the timer when it runs out
        if (task.activity.countdown >= 60)
        {
            task.activity.getCodeButton.setEnabled(false);
            task.activity.getCodeButton.setText("获取验证码(" + task.activity.countdown + ")");
        }
        else if (task.activity.countdown <= 0)
        {
            task.activity.getCodeButton.setEnabled(true);
            task.activity.getCodeButton.setText("获取验证码");
            task.activity.countdownTimer.cancel();
            task.activity.countdownTimer = null;
        }
        else
        {
            task.activity.getCodeButton.setText("获取验证码(" + task.activity.countdown + ")");
        }
        // The decrement runs in every branch, even after cancelling. For a countdown starting at
        // 60: 60 disables and shows (60), 59 to 1 show their number, and 0 re-enables the button
        // and leaves the field at -1.
        task.activity.countdown -= 1;
    }
}
