package teldemex.app.foreground.activity.mine;

import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.state.AppState;

/**
 * Runs on the UI thread after loading: replaces the shared list with the loaded friends, refreshes
 * the list, toggles the empty view, closes the loading dialog.
 */
class UpdateFriendsRunnable implements Runnable {
    final LoadFriendsThread thread;

    UpdateFriendsRunnable(LoadFriendsThread parent) {
        thread = parent;
    }

    @Override
    public void run() {
        AppState.friends.clear();
        AppState.friends.addAll(thread.friends);
        thread.activity.friendAdapter.notifyDataSetChanged();
        thread.activity.updateEmptyState();
        LoadingDialog.dismissLoading();
    }
}
