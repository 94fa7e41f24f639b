package teldemex.app.foreground.activity.mine;

import app.user.UserApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads every page of friends into its own list and sorts it; UpdateFriendsRunnable then puts them
 * in the shared list on the UI thread.
 */
class LoadFriendsThread extends Thread {
    final MyFriendActivity activity;
    final List friends = new ArrayList();

    LoadFriendsThread(MyFriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        int pageNo = 1;
        // Requests pages of 20, starting at page 1, until the API returns false.
        while (UserApi.loadFriendsList(pageNo, activity.pageSize, friends)) {
            //Load more (next page) until no more
            pageNo++;
        }
        // Sorting runs once, after all pages have arrived.
        Collections.sort(friends);

        activity.runOnUiThread(new UpdateFriendsRunnable(this));
    }
}
