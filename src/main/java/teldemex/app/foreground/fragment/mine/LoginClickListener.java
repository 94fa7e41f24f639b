/*
 * Starts LoginActivity when the login text is tapped. That text is visible only while logged out,
 * and onStart redraws the screen on return.
 */
package teldemex.app.foreground.fragment.mine;

import android.content.Intent;
import android.view.View;

import teldemex.app.foreground.activity.login.LoginActivity;

class LoginClickListener implements View.OnClickListener {

    final MineFragment fragment;

    LoginClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
        this.fragment.startActivity(intent);
    }
}
