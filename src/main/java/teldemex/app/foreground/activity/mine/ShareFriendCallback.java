/*
 * Confirmation callback for sharing with one friend. onCancel stores AppState.friends at the saved
 * position in the starting intent as the "friend" extra, sets result code 1 and finishes, which
 * hands the friend back to whoever started MyFriendActivity. onConfirm does nothing.
 */
package teldemex.app.foreground.activity.mine;

import android.content.Intent;

import teldemex.app.foreground.dialog.TwoButtonCallback;
import teldemex.app.state.AppState;

import java.io.Serializable;

class ShareFriendCallback implements TwoButtonCallback {
    final FriendItemClickListener parent;
    final int position;

    ShareFriendCallback(FriendItemClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onCancel() {
        Intent intent = parent.activity.getIntent();
        intent.putExtra("friend", (Serializable) AppState.friends.get(position));
        parent.activity.setResult(1, intent);
        parent.activity.finish();
    }

    @Override
    public void onConfirm() {

    }
}
