/*
 * Message hub screen. It attaches unread-count badges to the system and friend entries and opens
 * InfoDetailActivity for either list. The friend entry first clears the stored friend messages and
 * fetches page 1 through UserApi, and InfoCenterLoadCallback then opens the detail screen with
 * type 2 on success. The system entry loads system messages from MessageStore and opens the detail
 * screen with type 1 straight away.
 */
package teldemex.app.foreground.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import teldemex.app.state.AppState;
import app.message.MessageStore;
import app.user.UserApi;
import teldemex.app.foreground.AppUtils;
import teldemex.app.foreground.dialog.LoadingDialog;
import teldemex.app.shenmaapp.R;
import com.readystatesoftware.viewbadger.BadgeView;

public class InfoCenterActivity extends Activity {


    private TextView systemInfoView;
    private TextView friendInfoView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除顶部样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_info_center);

        ((TextView) findViewById(R.id.tv_title_return)).setOnClickListener(new InfoCenterBackClickListener(this));

        systemInfoView = (TextView) findViewById(R.id.tv_system);
        friendInfoView = (TextView) findViewById(R.id.tv_friend);

        // The badges are stored in shared AppState fields, so they point at this screen's views
        // and refreshBadges updates them there.
        AppState.systemActionBadge = new BadgeView(this, systemInfoView);
        AppUtils.fixViewSize(this, AppState.systemActionBadge);

        AppState.friendActionBadge = new BadgeView(this, friendInfoView);
        AppUtils.fixViewSize(this, AppState.friendActionBadge);

        AppState.refreshBadges(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 好友互动点击事件
     */
    public void readFriendInfoDetails(final View view) {
        // The public (View) signature is the form Android expects for a layout onClick handler.
        // The loading indicator stays up until a result runnable dismisses it.
        LoadingDialog.showLoading(this, "加载中...");

        MessageStore.getInstance().setUnreadCount(0);
        MessageStore.getInstance().getFriendMessages().clear();
        // The count was just set to 0, so this always requests page 1, and the emptied friend list
        // starts over from the first page.
        int nextPage = MessageStore.getInstance().getUnreadCount() + 1;
        UserApi.loadFriendMessages(nextPage, new InfoCenterLoadCallback(this));
    }

    public void readSystemInfoDetails(final View view) {
        MessageStore.getInstance().loadSystemMessages(this);

        Intent intent = new Intent(this, InfoDetailActivity.class);
        intent.putExtra("msgType", 1);
        startActivity(intent);
    }
}
