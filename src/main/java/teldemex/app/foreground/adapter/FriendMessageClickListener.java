package teldemex.app.foreground.adapter;

import android.view.View;

import com.readystatesoftware.viewbadger.BadgeView;

import app.message.FriendMessage;

/**
 * Holds the row position and its badge from getView.
 */
class FriendMessageClickListener implements View.OnClickListener {
    final FriendMessageAdapter adapter;
    final int position;
    final BadgeView badge;

    FriendMessageClickListener(FriendMessageAdapter adapter, int position, BadgeView badge) {
        this.adapter = adapter;
        this.position = position;
        this.badge = badge;
    }

    @Override
    public void onClick(View view) {
        // A read message is set back to unread and given the same badge.hide() call that getView uses
        // for unread rows. Unread messages are left unchanged.
        if (((FriendMessage) adapter.messages.get(position)).read) {
            ((FriendMessage) adapter.messages.get(position)).read = false;
            badge.hide();
        }
    }
}
