/*
 * Parses the advert list reply into PicAdvertItem objects and publishes them through the static
 * AppState.advertItems. An entry's content may carry a "#" link, which is moved onto the entry's
 * BenefitTicket when one is attached. The ad_pic array decides pic1Url and allPic2Url. Only code
 * 200 changes state, and no caller is notified either way.
 */
package app.user;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import teldemex.app.state.AppState;
import teldemex.app.advert.PicAdvertItem;
import teldemex.app.benefit.BenefitTicket;

/**
 * Has no listener, so callers learn of a new list only by reading AppState.advertItems.
 */
final class AdvertListCallback implements Callback {


	/**
	 * Network failures are ignored, and AppState.advertItems keeps its previous list.
	 */
	@Override public void onFailure(Request request, IOException e) {
	}

	@Override public void onResponse(Response result) throws IOException {
		String response = result.body().string();
		try {
			JSONObject jsonObject = new JSONObject(response);
			int code = Integer.parseInt(jsonObject.getString("code"));
			if(code == 200){
				List<PicAdvertItem> adverts = new ArrayList<PicAdvertItem>();
				JSONArray dataArray = jsonObject.getJSONArray("data");
				// An empty data array yields an empty list, which still replaces the old one.
				for(int i = 0; i < dataArray.length(); i++){
					PicAdvertItem advert = new PicAdvertItem();
					JSONObject dataObject = dataArray.getJSONObject(i);

					//内容可带"#"分隔的跳转链接
					String content = dataObject.getString("content");
					String url = null;//可能有特定要跳至网页的广告
					// "text#link" gives content "text" and url "link"; the link keeps any "#" of its
					// own.
					if(content.contains("#")){
						String[] contentSplit = content.split("#", 2);
						advert.content = contentSplit[0];
						url = contentSplit[1];
					}else{
						advert.content = content;
					}

					// Both fields are read with getString and then converted, so either "3" or 3
					// in the JSON parses to 3.
					advert.type = Integer.parseInt(dataObject.getString("ad_type"));
					advert.location = Integer.parseInt(dataObject.getString("ad_location"));

					// A JSON null in ad_pic reads back as the string "null", so this check also
					// catches a null value.
					if(dataObject.getString("ad_pic").equals("null")){
						advert.pic1Url = null;
						advert.allPic2Url = null;
					}else{
						JSONArray picArray = dataObject.getJSONArray("ad_pic");
						// getString(0) throws on an empty array, which ends the parse and keeps
						// the previous list.
						advert.pic1Url = picArray.getString(0);
						// A ticket is attached only when there are at least two pictures and
						// product_id isn't "0"; a "#" link then replaces its url.
						if(picArray.length() > 1){
							advert.allPic2Url = picArray.getString(1);

							//广告有关联福利券
							if(!dataObject.getString("product_id").equals("0")){
								// fromJson gets the advert entry itself, so the ticket fields sit
								// beside the advert fields. It may return null, which is checked
								// before the link is copied.
								advert.ticket = BenefitTicket.fromJson(dataObject);
								if(url != null && advert.ticket != null){
									advert.ticket.url = url;
								}
							}
						}else{
							advert.allPic2Url = null;
						}
					}

					adverts.add(advert);
				}
				// The list is replaced, not merged, and only after every item has parsed.
				AppState.advertItems = adverts;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
