/*
 * Handles a click on the location 4 ad slot by opening AdvertActivity with extras type 2 and
 * location 4. It opens only if AppState.advertItems holds a type 2, location 4 item with a
 * non-null allPic2Url; otherwise the click does nothing.
 */
package teldemex.app.foreground.fragment.homepage;

import android.content.Intent;
import android.view.View;

import teldemex.app.state.AppState;
import teldemex.app.advert.PicAdvertItem;
import teldemex.app.foreground.activity.homepage.AdvertActivity;

import java.util.List;

class Ad4ClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	Ad4ClickListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The break means at most one activity starts, even when several items match this slot.
		for (PicAdvertItem advert : (List<PicAdvertItem>) AppState.advertItems) {
			if (advert.type != 2 || advert.location != 4 || advert.allPic2Url == null) {
				continue;
			}
			Intent i = new Intent(this.fragment.getActivity(), AdvertActivity.class);
			i.putExtra("type", 2);
			i.putExtra("location", 4);
			this.fragment.startActivity(i);
			break;
		}
	}
}
