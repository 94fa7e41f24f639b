/*
 * Lists friend messages from the MessageStore list and marks the first visibleLimit of them read,
 * once on construction and again after each data change. Each getView call fills a new row with
 * title, formatted time, text, sender and avatar. It then attaches a badge to the title whose
 * visibility follows the read flag, and installs a FriendMessageClickListener that can clear that
 * flag. The messages field is package-visible so that listener works on the same list.
 */
package teldemex.app.foreground.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.picasso.Picasso;

import app.message.FriendMessage;
import app.message.MessageStore;
import teldemex.app.foreground.AppUtils;
import teldemex.app.shenmaapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class FriendMessageAdapter extends BaseAdapter {

    List messages;
    private int visibleLimit;
    /**
     * Count of leading messages already marked read. markItemsShown resumes from here, so indexes
     * below it are not visited again.
     */
    private int shownCount;
    private Context context;

    public FriendMessageAdapter(Context context, int visibleLimit) {
        this.context = context;
        this.messages = MessageStore.getInstance().getFriendMessages();
        this.visibleLimit = visibleLimit;

        this.shownCount = 0;
        markItemsShown();
    }

    private void markItemsShown() {
        // Marks positions from shownCount up to min(visibleLimit, size) - 1 as read. For example,
        // with limit 5 and 3 messages, count is 3 and indexes 0 to 2 are marked. After two more
        // arrive, a later call marks 3 and 4, and shownCount becomes 5. From then on the method
        // does nothing.
        if (shownCount < visibleLimit) {
            int count = visibleLimit > getCount() ? getCount() : visibleLimit;
            for (int i = shownCount; i < count; i++) {
                FriendMessage message = (FriendMessage) messages.get(i);
                message.read = true;
            }
            shownCount = count;
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_friend_msg, null);

        FriendMessage message = (FriendMessage) messages.get(position);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_msg);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        CircleImageView ivIcon = (CircleImageView) view.findViewById(R.id.iv_icon);

        tvTitle.setText("好友消息");
        // A new SimpleDateFormat is built per row and uses the device time zone. format accepts a
        // Date or a Number of epoch milliseconds for message.time.
        tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(message.time));
        tvMessage.setText(message.content);
        tvName.setText(message.uname);
        // The avatar is only requested for a non-empty name, so avatar must not be null. It is
        // resized to 320x320, with the personal-center icon shown until it loads.
        if (!message.avatar.isEmpty()) {
            Picasso.with(context).load("http://img1.images.example/" + message.avatar)
                    .resize(320, 320).placeholder(R.mipmap.personal_center_icon).into(ivIcon);
        }

        // A new BadgeView is made on every getView call. It is handed to the click listener, so a
        // tap changes this row's badge.
        BadgeView badge = new BadgeView(context, tvTitle);
        AppUtils.fixViewSize(context, badge);
        // read selects badge.show(), unread selects badge.hide().
        if (message.read) {
            badge.show();
        } else {
            badge.hide();
        }

        view.setOnClickListener(new FriendMessageClickListener(this, position, badge));

        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the superclass notification, so messages added since the last call are marked
        // read, up to visibleLimit.
        markItemsShown();
    }

}
