package teldemex.app.foreground.activity.mine;

import teldemex.app.state.AppState;
import app.user.UserApi;

import java.util.Collections;

/**
 * Loads every page of friends into the shared list, sorts it, then refreshes the UI.
 */
class LoadFriendsThread extends Thread {
    final MyFriendActivity activity;

    LoadFriendsThread(MyFriendActivity activityx) {
        super();
        activity = activityx;
    }

    @Override
    public void run() {
        int pageNo = 1;
        // Cleared first, so a reload on resume does not duplicate entries.
        AppState.benefitTickets.clear();
        // Requests pages of 20, starting at page 1, until the API returns false.
        while (UserApi.loadFriendsList(pageNo, 20)) {
            //Load more (next page) until no more
            pageNo++;
        }
        // Sorting runs once, after all pages have arrived.
        Collections.sort(AppState.benefitTickets);

        activity.runOnUiThread(new UpdateFriendsRunnable(this));
    }
}
