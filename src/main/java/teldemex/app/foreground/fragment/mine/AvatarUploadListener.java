package teldemex.app.foreground.fragment.mine;

import app.user.SimpleCallback;
import app.user.UserApi;
import teldemex.app.state.AppState;

class AvatarUploadListener extends SimpleCallback {

    final MineFragment fragment;

    AvatarUploadListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // Reloads the avatar from the network, then sends AppState's avatar as the third
        // saveUserInfo argument, with the other arguments null or 0.
        fragment.loadAvatar();
        UserApi.saveUserInfo(null, 0, AppState.userInfo.avatar, null, new AvatarUploadCallback(this));
    }

    @Override
    public void onFinish() {
        this.fragment.runOnUiThread(new AvatarUploadFailureNotifier(this));
    }

    @Override
    public void onError() {
        this.fragment.runOnUiThread(new AvatarUploadFailureNotifier(this));
    }
}
