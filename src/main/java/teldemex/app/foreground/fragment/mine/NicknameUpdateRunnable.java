/*
 * After a successful nickname save, shows AppState.userInfo.uname in the fragment and persists the
 * user info, on the UI thread.
 */
package teldemex.app.foreground.fragment.mine;

import teldemex.app.foreground.AppUtils;
import teldemex.app.state.AppState;

class NicknameUpdateRunnable implements Runnable {

    final NicknameUploadCallback callback;

    NicknameUpdateRunnable(NicknameUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The name is read from AppState rather than from the dialog's input field.
        this.callback.dialogListener.listener.fragment.nicknameText.setText(AppState.userInfo.uname);
        AppUtils.saveUserInfo(this.callback.dialogListener.listener.fragment.getActivity());
    }
}
