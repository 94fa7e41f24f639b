/*
 * Item-click handler that MyFriendActivity installs only in sharing mode. It asks for confirmation
 * in a two-button dialog and leaves the actual hand-back to ShareFriendCallback.
 */
package teldemex.app.foreground.activity.mine;

import android.view.View;
import android.widget.AdapterView;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final MyFriendActivity activity;

    FriendItemClickListener(MyFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The tapped position is passed on and later indexes AppState.friends.
        activity.dialogHelper.showTwoButton(activity, "提示", "确定要分享福利券给该好友吗？", "是的", "不用了", new ShareFriendCallback(this, position));
    }
}
