/*
 * Opens AdvertActivity for a clicked banner image. The image's tag holds the ad location, set by
 * HomePageFragment.initViews.
 */
package teldemex.app.foreground.fragment.homepage;

import android.content.Intent;
import android.view.View;

import teldemex.app.state.AppState;
import teldemex.app.advert.PicAdvertItem;
import teldemex.app.foreground.activity.homepage.AdvertActivity;

import java.util.List;

class BannerClickListener implements View.OnClickListener {
	final HomePageFragment fragment;

	BannerClickListener(HomePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The tag must be an Integer; initViews sets it from advert.location.
		int location = (Integer) view.getTag();
		// The first type 1 item at this location with a non-null allPic2Url opens AdvertActivity
		// with type 1 and that location. If no item matches, the click is ignored.
		for (PicAdvertItem advert : (List<PicAdvertItem>) AppState.advertItems) {
			if ((advert.type != 1)
					|| (advert.location != location)
					|| (advert.allPic2Url == null)) {
				continue;
			}
			Intent i = new Intent(fragment.getActivity(), AdvertActivity.class);
			i.putExtra("type", 1);
			i.putExtra("location", location);
			fragment.startActivity(i);
			break;
		}
	}
}
