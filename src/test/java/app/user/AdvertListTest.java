/*
 * Feeds hand-built server answers straight into AdvertListCallback.onResponse and checks how
 * AppState.advertItems is rebuilt. Each advert is the first seeded ticket from ShopServer with the
 * advert fields laid over it. The single test covers splitting content at the first '#', links and
 * product ids, the picture slots, an advert whose ticket can't be read, and answers that must
 * leave the list untouched.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import shopserver.ShopServer;
import teldemex.app.AppTest;
import teldemex.app.advert.PicAdvertItem;
import teldemex.app.state.AppState;

public class AdvertListTest extends AppTest {
	/**
	 * Wraps code and data in the server's envelope and calls the callback on this thread, so
	 * AppState is already updated when it returns. code is an Object so that both the string "200"
	 * and the number 200 can be sent.
	 */
	private static void answer(Object code, JSONArray data) throws Exception {
		String body = new JSONObject().put("code", code).put("message", "Success").put("data", data).toString();
		new AdvertListCallback().onResponse(new Response.Builder()
				.request(new Request.Builder().url("http://www.shop.example/Api/User/mainAdvertisementList").build())
				.protocol(Protocol.HTTP_1_1).code(200)
				.body(ResponseBody.create(MediaType.parse("application/json"), body)).build());
	}

	/**
	 * Lays the advert fields over the first seeded ticket. With no pictures, ad_pic is set to JSON
	 * null rather than to an empty array.
	 */
	private static JSONObject advert(String content, String productId, String... pics) throws Exception {
		JSONObject ticket = ShopServer.seed().getJSONArray("tickets").getJSONObject(0);
		return ticket.put("content", content).put("ad_type", "1").put("ad_location", 2).put("product_id", productId)
				.put("ad_pic", pics.length == 0 ? JSONObject.NULL : new JSONArray(pics));
	}

	@Test
	public void advertContentSplitsAtTheFirstHashAndLinksReplaceTheTicketUrl() throws Exception {
		// Waits until the app's own advert load has set the list at least once.
		waitUntil(() -> AppState.advertItems != null);
		// The app's own load may still be on its way (the list above can be an earlier test's).
		settle();
		answer("200", new JSONArray()
				.put(advert("新人专享#http://m.shop.example/#/promo?a=1", "1001", "http://p/1.png", "http://p/1d.png"))
				.put(advert("满减", "1001", "http://p/2.png", "http://p/2d.png"))
				.put(advert("公告#http://m.shop.example/notice", "0", "http://p/3.png", "http://p/3d.png"))
				.put(advert("单图", "1001", "http://p/4.png"))
				.put(advert("敬请期待", "1001")));
		List<PicAdvertItem> items = (List<PicAdvertItem>) AppState.advertItems;
		assertEquals(5, items.size());
		assertEquals("新人专享", items.get(0).content);
		// The link keeps its own "#/promo" part, which shows that only the first '#' splits the
		// content.
		assertEquals("http://m.shop.example/#/promo?a=1", items.get(0).ticket.url);
		assertEquals(1, items.get(0).type);
		assertEquals(2, items.get(0).location);
		assertEquals("http://p/1d.png", items.get(0).allPic2Url);
		assertEquals("满减", items.get(1).content);
		// With no '#' in the content, the ticket keeps its own url.
		assertEquals("http://www.shop.example/item/1001", items.get(1).ticket.url);
		assertEquals("公告", items.get(2).content);
		// product_id "0" gives no ticket, even when the content has a link.
		assertNull(items.get(2).ticket);
		assertEquals("http://p/4.png", items.get(3).pic1Url);
		// With one picture, only pic1Url is set; the advert also gets no ticket.
		assertNull(items.get(3).allPic2Url);
		assertNull(items.get(3).ticket);
		// With no pictures, pic1Url is null as well.
		assertNull(items.get(4).pic1Url);
		assertNull(items.get(4).ticket);

		JSONObject unreadable = advert("新品#http://m.shop.example/new", "1001", "http://p/5.png", "http://p/5d.png");
		// Without item_url the ticket can't be read; the advert is still listed with its content,
		// but it has no ticket.
		unreadable.remove("item_url");
		// A numeric code of 200 is accepted just like the string "200".
		answer(200, new JSONArray().put(unreadable));
		items = (List<PicAdvertItem>) AppState.advertItems;
		assertEquals("新品", items.get(0).content);
		assertNull(items.get(0).ticket);

		answer(4000, new JSONArray().put(advert("其它", "0")));
		// A code other than 200 leaves the same list object in place.
		assertSame(items, AppState.advertItems);
		// One row the callback can't read makes it reject the whole answer, not only that row.
		answer(200, new JSONArray().put(advert("好", "0")).put(new JSONObject().put("content", "坏")));
		assertSame(items, AppState.advertItems);
	}
}
