/*
 * Row click handler for SysMessageAdapter: if the message at its position has the read flag set,
 * it clears the flag and hides that row's badge; otherwise the click does nothing.
 */
package teldemex.app.foreground.adapter;

import android.view.View;

import app.message.SystemMessage;
import com.readystatesoftware.viewbadger.BadgeView;

class ReadClickListener implements View.OnClickListener {

		final SysMessageAdapter adapter;
		final int position;
		final BadgeView badge;
		
		ReadClickListener(SysMessageAdapter adapter, int position, BadgeView badge)
		{
			this.adapter = adapter;
			this.position = position;
			this.badge = badge;
		}
		
		@Override
		public void onClick(View arg0)
		{
			if(((SystemMessage)adapter.messages.get(position)).read)
			{
				((SystemMessage)adapter.messages.get(position)).read = false;
				badge.hide();
			}
		}
	};
