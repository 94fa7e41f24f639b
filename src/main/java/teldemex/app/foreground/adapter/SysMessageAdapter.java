/*
 * Shows system messages from MessageStore as rows with title, time and content, and puts a badge
 * on the title of each message whose read flag is set. The constructor sets that flag on the first
 * offset messages. ReadClickListener clears it and hides the badge when a flagged row is clicked.
 */
package teldemex.app.foreground.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.message.MessageStore;
import app.message.SystemMessage;
import teldemex.app.foreground.AppUtils;
import teldemex.app.shenmaapp.R;

import java.util.List;
import com.readystatesoftware.viewbadger.BadgeView;

public class SysMessageAdapter extends BaseAdapter
{
	private Context context;

	List messages;
	public SysMessageAdapter(Context context, int offset)
	{
		this.context = context;
		messages = MessageStore.getInstance().getSystemMessages();
		
		// Caps the loop at the list size: offset 3 with 10 messages flags rows 0 to 2, offset 15
		// with 10 flags all ten, and a zero or negative offset flags none.
		if(offset<=messages.size())
		{
			for(int i=0;i<offset;i++)
				((SystemMessage)messages.get(i)).read = true;
		}
		else
		{
			for(int i=0;i<messages.size();i++)
				((SystemMessage)messages.get(i)).read = true;
		}
	}

	@Override
	public int getCount()
	{
		return messages.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2)
	{
		View view = View.inflate(context, R.layout.item_sys_msg, null);

		SystemMessage sm = (SystemMessage) messages.get(position);

		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
		TextView tvMessage = (TextView) view.findViewById(R.id.tv_msg);

		tvTitle.setText(sm.title);
		tvTime.setText(sm.time);
		tvMessage.setText(sm.content);

		//Initialize BadgeView
		BadgeView badge = new BadgeView(context, tvTitle);
		AppUtils.fixViewSize(context, badge);

		if(sm.read)
			badge.show();
		else
			badge.hide();

		// The listener gets the badge itself, so it can hide it without rebuilding the row.
		view.setOnClickListener(new ReadClickListener(this, position, badge));

		return view;
	}


}
