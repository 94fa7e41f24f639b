/*
 * Feeds a friend list to a ListView and lets a fast-scroll index jump to names by their first
 * character. Each row shows the friend's name, or the phone number when the name is empty, plus an
 * avatar loaded with Picasso when one is set. getDisplayName supplies the same fallback text to
 * getItem and to the section search. The section search runs that text through LanguageManager
 * before reading its first character.
 */
package teldemex.app.foreground.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.woozzu.android.util.StringMatcher;

import app.friend.Friend;
import teldemex.app.foreground.activity.mine.LanguageManager;
import teldemex.app.shenmaapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FriendListAdapter extends BaseAdapter implements SectionIndexer
{

	/**
	 * Raw list whose elements are cast to Friend on every access; its order is the row order.
	 */
	private List friends;
	/**
	 * The index into this string is the section number: 0 is '#', which gathers names starting
	 * with a digit, 1 is 'A' and 26 is 'Z'.
	 */
	private String sectionLetters = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private Context context;

	public FriendListAdapter(Context context, List friends)
	{
		this.context = context;
		this.friends = friends;
	}

	public String getDisplayName(int position)
	{
		// get user display name
		String name = ((Friend) friends.get(position)).name;
		if (name.isEmpty())
		{
			name = ((Friend) friends.get(position)).phone;
		}
		else
		{
			name = ((Friend) friends.get(position)).name;
		}
		return name;
	}

	@Override
	public int getCount()
	{
		return friends.size();
	}

	@Override
	public Object getItem(int position)
	{
		return getDisplayName(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public int getPositionForSection(int section)
	{
		// Walk back from the given section and return the first item whose first letter matches
		for (int j = section; j >= 0; j--)
		{
			for (int i = 0; i < getCount(); i++)
			{
				String name = LanguageManager.getInstance().translate(getDisplayName(i), 3);
				char firstLetter = name.charAt(0);
				
				Log.v("MyFriendListAdapter", name);
				
				if (j == 0)// first section(#) is for all the digits
				{
					for (int k = 0; k <= 9; k++)
					{
						if (StringMatcher.match(String.valueOf(firstLetter), String.valueOf(k)))
							return i;
					}

				}
				else
				{
					if (StringMatcher.match(String.valueOf(firstLetter), String.valueOf(sectionLetters.charAt(j))))
						return i;
				}
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int arg0)
	{
		return 0;
	}

	@Override
	public Object[] getSections()
	{
		String[] sections = new String[sectionLetters.length()];
		for (int i = 0; i < sectionLetters.length(); i++)
		{
			sections[i] = String.valueOf(sectionLetters.charAt(i));
		}
		return sections;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2)
	{
		View view = View.inflate(context, R.layout.item_friend, null);
		TextView nameText = (TextView) view.findViewById(R.id.tv_name);
		CircleImageView headImg = (CircleImageView) view.findViewById(R.id.iv_head);
		
		// Rows without an avatar keep the layout's own image; otherwise the avatar path is
		// appended to a fixed image host and the image is scaled to 320 by 320.
		if(!((Friend) friends.get(position)).avatar.isEmpty())
		{
		 Picasso.with(context).load("http://img1.photos.example/" + ((Friend) friends.get(position)).avatar)
			.placeholder(R.mipmap.personal_center_icon)
			.resize(320, 320)
			.into(headImg);
		}
		

		if (((Friend) friends.get(position)).name.isEmpty())
		{
			nameText.setText(((Friend) friends.get(position)).phone);
		}
		else
		{
			nameText.setText(((Friend) friends.get(position)).name);
		}

		return view;
	}
}
