/*
 * Runs the fragment's blocking avatar download off the UI thread. refreshUserState starts a new
 * one each time it draws the logged-in state.
 */
package teldemex.app.foreground.fragment.mine;

class AvatarLoader extends Thread {

    final MineFragment fragment;

    AvatarLoader(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.loadAvatar();
    }
}
