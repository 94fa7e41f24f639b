/*
 * After a successful signature save, shows AppState's introduction in the fragment and persists
 * the user info, on the UI thread.
 */
package teldemex.app.foreground.fragment.mine;

import teldemex.app.foreground.AppUtils;
import teldemex.app.state.AppState;

class SignatureRefreshRunnable implements Runnable {

    final SignatureUploadCallback callback;

    SignatureRefreshRunnable(SignatureUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Unlike refreshUserState, this sets the text as is, with no fallback edit hint.
        this.callback.dialogListener.editListener.fragment.mottoText.setText(AppState.userInfo.introduce);
        AppUtils.saveUserInfo(this.callback.dialogListener.editListener.fragment.getActivity());
    }
}
