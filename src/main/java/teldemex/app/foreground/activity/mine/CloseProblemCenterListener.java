/*
 * Return handler for ProblemCenterActivity that finishes the stored activity on any click.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;

class CloseProblemCenterListener implements View.OnClickListener {
    final ProblemCenterActivity activity;

    CloseProblemCenterListener(ProblemCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
