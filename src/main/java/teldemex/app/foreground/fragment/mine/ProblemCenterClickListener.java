/*
 * Opens ProblemCenterActivity from the fragment's activity on tap. It makes no login check, so it
 * works whether or not the user is logged in.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.mine.ProblemCenterActivity;

class ProblemCenterClickListener implements View.OnClickListener {

    final MineFragment fragment;

    ProblemCenterClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), ProblemCenterActivity.class);
        this.fragment.startActivity(intent);
    }
}
