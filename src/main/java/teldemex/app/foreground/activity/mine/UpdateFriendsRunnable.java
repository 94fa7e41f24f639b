package teldemex.app.foreground.activity.mine;

import teldemex.app.foreground.dialog.LoadingDialog;

/**
 * Runs on the UI thread after loading: refreshes the list, toggles the empty view, closes the
 * loading dialog.
 */
class UpdateFriendsRunnable implements Runnable {
    final LoadFriendsThread thread;

    UpdateFriendsRunnable(LoadFriendsThread parent) {
        thread = parent;
    }

    @Override
    public void run() {
        thread.activity.friendAdapter.notifyDataSetChanged();
        thread.activity.updateEmptyState();
        LoadingDialog.dismissLoading();
    }
}
