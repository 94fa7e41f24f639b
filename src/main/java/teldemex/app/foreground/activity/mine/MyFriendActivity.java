/*
 * Friend list screen that doubles as a picker. With the "sharable" extra it retitles itself, and a
 * tapped friend can be sent back through ShareFriendCallback. Otherwise it only lists friends and
 * offers the add and return controls. The shared list is cleared and reloaded, with a loading
 * dialog shown, every time initViews runs.
 */
package teldemex.app.foreground.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.woozzu.android.widget.IndexableListView;

import teldemex.app.foreground.adapter.FriendListAdapter;
import teldemex.app.foreground.dialog.BaseTwoButtonDialog;
import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.foreground.dialog.TwoButtonDialog;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;
import teldemex.app.benefit.BenefitTicket;

public class MyFriendActivity extends Activity {

    private RelativeLayout emptyView;
    private IndexableListView friendList;
    FriendListAdapter friendAdapter;

    private boolean sharable;
    private BenefitTicket ticket;

    /**
     * Page size that LoadFriendsThread passes to UserApi.loadFriendsList for each page request.
     */
    final int pageSize = 20;

    BaseTwoButtonDialog dialogHelper = new TwoButtonDialog();

    private void initViews() {
        emptyView = (RelativeLayout) findViewById(R.id.rl_no_friend);

        TextView topReturn = (TextView) findViewById(R.id.tv_friend_title_return);
        topReturn.setOnClickListener(new CloseFriendListener(this));

        TextView topAdd = (TextView) findViewById(R.id.tv_friend_title_add);
        topAdd.setOnClickListener(new AddFriendClickListener(this));

        if (sharable) {
            TextView title = (TextView) findViewById(R.id.tv_friend_title_main);
            title.setText("分享福利券");
        }

        friendList = (IndexableListView) findViewById(R.id.lv_friend);
        // The adapter is bound to the shared AppState.friends list, which the loader thread
        // fills through UpdateFriendsRunnable on the UI thread.
        AppState.friends.clear();
        LoadingDialog.showLoading(this, "加载中...");
        (new LoadFriendsThread(this)).start();
        // Creating the adapter after the thread starts is fine: UpdateFriendsRunnable is posted to
        // the UI thread, so it cannot run until this method has returned.
        friendAdapter = new FriendListAdapter(this, AppState.friends);
        friendList.setAdapter(friendAdapter);
        friendList.setFastScrollEnabled(true);

        if (sharable) {
            friendList.setOnItemClickListener(new FriendItemClickListener(this));
        }
    }

    /**
     * Shows the empty view when the shared list has no entries, and the list otherwise.
     */
    final void updateEmptyState() {
        if (AppState.friends.size() > 0) {
            emptyView.setVisibility(View.GONE);
            friendList.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            friendList.setVisibility(View.GONE);
        }
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_friend);

        sharable = getIntent().getBooleanExtra("sharable", false);
        if (sharable) {
            ticket = (BenefitTicket) getIntent().getSerializableExtra("ticket");
        }
        // Result code 2 is what the caller receives when the screen closes without a pick;
        // ShareFriendCallback overwrites it with code 1 and the chosen friend.
        setResult(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViews runs in onResume rather than onCreate, so the list reloads and the listeners
        // are recreated each time the screen returns to the front, for example after
        // SweepActivity.
        initViews();
    }
}
