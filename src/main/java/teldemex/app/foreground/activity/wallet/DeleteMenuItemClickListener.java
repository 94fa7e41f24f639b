package teldemex.app.foreground.activity.wallet;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

/**
 * Asks for confirmation before removing an account. The row position is passed on to pick the
 * entry in AppState.walletAccounts.
 */
class DeleteMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final MyAccountActivity activity;

    DeleteMenuItemClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.dialogs.showTwoButton(activity, "提示", "确认要移除该账号吗？", "是的", "取消",
                new DeleteConfirmListener(this, position));
        return false;
    }
}
