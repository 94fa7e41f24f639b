/*
 * Opens InfoCenterActivity when the info center button is tapped. It has no login check because
 * refreshUserState hides that button while the user is logged out.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.info.InfoCenterActivity;

class InfoCenterClickListener implements View.OnClickListener {

    final MineFragment fragment;

    InfoCenterClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), InfoCenterActivity.class);
        this.fragment.startActivity(intent);
    }
}
