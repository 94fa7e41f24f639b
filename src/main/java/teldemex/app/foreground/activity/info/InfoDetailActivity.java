/*
 * Lists either system messages or friend interactions, chosen by the msgType extra: 1 (also the
 * default) or 2. Opening a list reads its unread count from the default SharedPreferences, resets
 * it to 0, refreshes the badges and hands the old count to the adapter. The friend list adds a
 * footer that loads further pages through loadNextPage. Its InfoDetail callbacks and runnables
 * then update friendAdapter on the UI thread.
 */
package teldemex.app.foreground.activity.info;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import teldemex.app.state.AppState;
import app.message.MessageStore;
import app.user.UserApi;
import teldemex.app.foreground.adapter.FriendMessageAdapter;
import teldemex.app.foreground.adapter.SysMessageAdapter;
import teldemex.app.shenmaapp.R;

public class InfoDetailActivity extends Activity {

    private ListView listView;
    private int msgType;
    private SysMessageAdapter systemAdapter;
    /**
     * Package-private so the load runnables can notify it. Only loadFriendInfo sets it, so those
     * runnables rely on msgType being 2.
     */
    FriendMessageAdapter friendAdapter;

    private void loadSystemInfo() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // For example, a stored count of 3 is read, the key is reset to 0, and the adapter is
        // built with 3.
        int systemInfoCountNoRead = sp.getInt("system_info_count_no_read", 0);
        sp.edit().putInt("system_info_count_no_read", 0).commit();
        AppState.refreshBadges(this);

        // 设置系统消息适配器
        systemAdapter = new SysMessageAdapter(this, systemInfoCountNoRead);
        listView.setAdapter(systemAdapter);
    }

    /**
     * 加载好友互动列表
     */
    private void loadFriendInfo() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        int friendInfoCountNoRead = sp.getInt("friend_info_count_no_read", 0);
        sp.edit().putInt("friend_info_count_no_read", 0).commit();
        AppState.refreshBadges(this);

        // 设置好友消息适配器
        friendAdapter = new FriendMessageAdapter(this, friendInfoCountNoRead);
        listView.setAdapter(friendAdapter);
    }

    // 加载下一页
    final void loadNextPage() {
        // The store's unread count is taken as the last loaded page, so a count of 0 requests page
        // 1 and a count of 2 requests page 3.
        int currentPage = MessageStore.getInstance().getUnreadCount();

        Log.v("currentPage", "" + currentPage);
        UserApi.loadFriendMessages(currentPage + 1, new InfoDetailLoadCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除顶部样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_info_detail);

        listView = (ListView) findViewById(R.id.lv_info);

        msgType = getIntent().getIntExtra("msgType", 1);

        TextView titleText = (TextView) findViewById(R.id.tv_title_main);
        ((TextView) findViewById(R.id.tv_title_return)).setOnClickListener(new InfoDetailBackClickListener(this));

        // Any other msgType matches neither case, leaving no title, adapter or footer.
        switch (msgType) {
            case 1:
                titleText.setText("系统消息");

                loadSystemInfo();

                // The "no system messages" footer is added only when the store's system list is
                // empty.
                if (MessageStore.getInstance().getSystemMessages().size() < 1) {
                    View footer = View.inflate(this, R.layout.foot_msg, null);
                    TextView noMoreMessage = (TextView) footer.findViewById(R.id.tv_more);
                    noMoreMessage.setText("暂无系统消息");
                    listView.addFooterView(footer);
                }
                break;
            case 2:
                titleText.setText("好友互动");

                loadFriendInfo();

                // The friend footer is always added and acts as a load-more button.
                View footer = View.inflate(this, R.layout.foot_msg, null);
                listView.addFooterView(footer);
                footer.setOnClickListener(new InfoDetailReloadClickListener(this));
                break;
        }
    }
}
