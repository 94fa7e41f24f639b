/*
 * Handles taps on the avatar. For a logged-in user it opens the fragment's shared two-button
 * dialog to confirm an avatar upload, and an AvatarConfirmListener receives the answer.
 */
package teldemex.app.foreground.fragment.mine;

import android.view.View;

import teldemex.app.state.AppState;

class AvatarClickListener implements View.OnClickListener {

    final MineFragment fragment;

    AvatarClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A tap while logged out does nothing and shows no login prompt.
        if (AppState.userInfo.loggedIn) {
            this.fragment.dialogHelper.showTwoButton(this.fragment.getActivity(), "上传头像", "确定要上传头像吗？", "是的", "不用了", new AvatarConfirmListener(this));
        }
    }
}
