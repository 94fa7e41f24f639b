/*
 * Checks the home tab: the banner pager and its dots, the advert page opened from a banner or from
 * one of four slots, cash-back requests made from that page, and the parsing and equality of
 * BenefitTicket. Helpers fetch the current fragment, find the highlighted dot, and follow each
 * click's started intent into a real AdvertActivity. Timer ticks are called directly, so page
 * changes do not depend on elapsed time. Tickets for the parsing test come from the server's seed
 * JSON, with chosen fields overridden.
 */
package teldemex.app.foreground.fragment.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import teldemex.app.AppTest;
import teldemex.app.advert.PicAdvertItem;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.BenefitType;
import teldemex.app.foreground.activity.homepage.AdvertActivity;
import teldemex.app.foreground.activity.homepage.HowToUseActivity;
import teldemex.app.foreground.activity.main.MainContentActivity;
import teldemex.app.shenmaapp.R;
import teldemex.app.state.AppState;

public class HomeTest extends AppTest {
	/**
	 * Waits until the fragment has created autoScrollTimer, because the tests call its callback
	 * directly.
	 */
	private static HomePageFragment home(MainContentActivity main) {
		HomePageFragment home = (HomePageFragment) main.getFragmentManager().findFragmentById(R.id.fl_maincontent_content);
		waitUntil(() -> home.autoScrollTimer != null);
		return home;
	}

	/**
	 * The highlighted dot is the one with alpha 0.8. The inner assert fails if two dots match, and
	 * -1 means none does.
	 */
	private static int selectedDot(MainContentActivity main) {
		LinearLayout dots = main.findViewById(R.id.ll_homepage_multi_dots);
		int selected = -1;
		for (int i = 0; i < dots.getChildCount(); i++) {
			if (dots.getChildAt(i).findViewById(R.id.iv_dot).getAlpha() == 0.8f) {
				assertEquals(-1, selected);
				selected = i;
			}
		}
		return selected;
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the view and checks that the started intent targets AdvertActivity with the given
	 * type and location extras (read as 0 when absent). It then builds that activity from the same
	 * intent so its views can be read.
	 */
	private static AdvertActivity open(MainContentActivity main, View view, int type, int location) {
		view.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AdvertActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(type, intent.getIntExtra("type", 0));
		assertEquals(location, intent.getIntExtra("location", 0));
		AdvertActivity advert = Robolectric.buildActivity(AdvertActivity.class, intent).setup().get();
		settle();
		return advert;
	}

	@Test
	public void homeTabShowsAdvertsAndOpensThem() {
		logIn();
		MainContentActivity main = startMain();
		HomePageFragment home = home(main);
		ViewPager pager = home.bannerPager;
		// Three adverts give three pages and three dots. A single tick moves both the pager and
		// the dot from 0 to 1.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, ((LinearLayout) main.findViewById(R.id.ll_homepage_multi_dots)).getChildCount());
		assertEquals(0, selectedDot(main));
		home.autoScrollTimer.callback.onTick();
		settle();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, selectedDot(main));
		pager.setCurrentItem(0);

		View banner = null;
		// The banner is picked by its tag 1 rather than by its position among the pager's
		// children. Opening it must give type 1 and location 1.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (Integer.valueOf(1).equals(pager.getChildAt(i).getTag())) banner = pager.getChildAt(i);
		}
		AdvertActivity advert = open(main, banner, 1, 1);
		assertEquals("新人专享", text(advert, R.id.tv_advert_title_main));
		// A bitmap width of 720 shows that the advert picture was loaded and decoded, not just
		// requested.
		assertEquals(720, ((BitmapDrawable) ((ImageView) advert.findViewById(R.id.iv_advert_pic)).getDrawable()).getBitmap().getWidth());
		assertEquals("【淘宝】纯棉印花T恤", text(advert, R.id.tv_advert_title));
		assertEquals("¥59.00", text(advert, R.id.tv_advert_cost_now));
		assertEquals("¥99.00", text(advert, R.id.tv_advert_cost_original));
		assertEquals("¥10.00", text(advert, R.id.tv_advert_return_money));
		assertEquals(View.GONE, advert.findViewById(R.id.tv_advert_buy_total).getVisibility());

		advert.findViewById(R.id.btn_homepage_how).performClick();
		Intent intent = shadowOf(advert).getNextStartedActivity();
		HowToUseActivity howTo = Robolectric.buildActivity(HowToUseActivity.class, intent).setup().get();
		howTo.findViewById(R.id.tv_htu_title_return).performClick();
		assertTrue(howTo.isFinishing());

		advert.findViewById(R.id.btn_homepage_use).performClick();
		intent = shadowOf(advert).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.shop.example/promo/newcomer", intent.getDataString());

		advert.findViewById(R.id.tv_advert_cashback).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is idled so that the toast exists before its text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast());
		// The number is entered with surrounding spaces, and the request still succeeds.
		advert.findViewById(R.id.tv_advert_cashback).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.et_order_number)).setText(" 20240001 ");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> ShadowToast.showedToast("申请成功！"));
		// A second request for the same ticket, even with another number, is refused with its own
		// toast.
		advert.findViewById(R.id.tv_advert_cashback).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.et_order_number)).setText("20240002");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> ShadowToast.showedToast("该福利券已申请过返现或该订单号已填写过"));

		// Each of the four slots must already show a bitmap, and each opens type 2 with location 1
		// to 4 in order.
		int[] slots = {R.id.iv_ad1, R.id.iv_ad2, R.id.iv_ad3, R.id.iv_ad4};
		AdvertActivity[] slotPages = new AdvertActivity[4];
		for (int i = 0; i < 4; i++) {
			assertTrue(((ImageView) main.findViewById(slots[i])).getDrawable() instanceof BitmapDrawable);
			slotPages[i] = open(main, main.findViewById(slots[i]), 2, i + 1);
		}
		// The third slot is an offline shop, so it shows the buy-total line and hides the original
		// price. The fourth hides the current price but still shows the return money.
		assertEquals("【线下】街角咖啡馆", text(slotPages[2], R.id.tv_advert_title));
		assertEquals("全店购满", text(slotPages[2], R.id.tv_advert_buy_total));
		assertEquals("¥50.00", text(slotPages[2], R.id.tv_advert_cost_now));
		assertEquals(View.GONE, slotPages[2].findViewById(R.id.tv_advert_cost_original).getVisibility());
		assertEquals("【淘宝】童趣玩具店", text(slotPages[3], R.id.tv_advert_title));
		assertEquals(View.GONE, slotPages[3].findViewById(R.id.tv_advert_cost_now).getVisibility());
		assertEquals("¥5.00", text(slotPages[3], R.id.tv_advert_return_money));
	}

	@Test
	public void autoScrollVisitsEveryBannerAndWraps() {
		// The list must be loaded before it can be extended. The extra banner is added before the
		// main screen starts, so the pager is built with four pages.
		waitUntil(() -> AppState.advertItems != null);
		PicAdvertItem extra = new PicAdvertItem();
		extra.type = 1;
		extra.location = 5;
		extra.pic1Url = "http://img1.ads.example/ads/banner1.png";
		AppState.advertItems.add(extra);
		MainContentActivity main = startMain();
		HomePageFragment home = home(main);
		assertEquals(4, home.bannerPager.getAdapter().getCount());
		// Each tick moves forward one page and the dot follows. From page 3 the next tick wraps
		// back to 0.
		for (int expected : new int[] {1, 2, 3, 0}) {
			home.autoScrollTimer.callback.onTick();
			settle();
			assertEquals(expected, home.bannerPager.getCurrentItem());
			assertEquals(expected, selectedDot(main));
		}
	}

	/**
	 * changes holds name and value pairs applied over the seed ticket at index, so its length must
	 * be even or changes[i + 1] goes out of bounds.
	 */
	private static BenefitTicket ticket(int index, Object... changes) throws Exception {
		JSONObject json = ShopServer.seed().getJSONArray("tickets").getJSONObject(index);
		for (int i = 0; i < changes.length; i += 2) json.put((String) changes[i], changes[i + 1]);
		return BenefitTicket.fromJson(json);
	}

	@Test
	public void benefitTicketParsesItsFieldsAndComparesByItsType() throws Exception {
		BenefitTicket offline = ticket(6);
		assertEquals("【线下】", offline.platform);
		assertTrue(offline.isOffline());
		assertEquals(2, offline.benefitType);
		assertEquals(50f, offline.cost, 0.001f);
		assertEquals("街角咖啡馆 02088886666 滨江路88号", offline.remarks);
		assertNull(offline.shopUrl);
		assertEquals("【自营】", ticket(3).platform);
		String[] platforms = {"【淘宝】", "【京东】", "【天猫】", "【其它】"};
		int[] ids = {1, 2, 3, 9};
		// Platform ids 1, 2 and 3 map to their own prefixes, and 9 falls through to the last one.
		for (int i = 0; i < ids.length; i++) assertEquals(platforms[i], ticket(0, "item_platform", ids[i]).platform);
		// The URL is given with a line break inside, and the parsed url has it removed.
		BenefitTicket owned = ticket(0, "item_price", 99.5, "item_url", "http://www.shop.example/\nitem/1", "state", 2, "benefits_id", 7, "cashback_id", 3);
		assertEquals(99.5f, owned.price, 0.001f);
		assertEquals("http://www.shop.example/item/1", owned.url);
		assertEquals(2, owned.state);
		assertEquals(7, owned.benefitsId);
		assertEquals(3, owned.cashBackId);
		// A ticket without benefits_id gets benefitsId 0.
		assertEquals(0, ticket(0).benefitsId);
		JSONObject missing = ShopServer.seed().getJSONArray("tickets").getJSONObject(0);
		missing.remove("item_small_pic");
		// Removing item_small_pic makes fromJson return null instead of a ticket.
		assertNull(BenefitTicket.fromJson(missing));

		// With the default type, a matching benefitsId and benefit type make two tickets equal
		// with equal hashes, even when cashback_id differs. A different benefitsId or benefit_type
		// breaks equality.
		BenefitTicket sameBenefit = ticket(0, "benefits_id", 7, "cashback_id", 4);
		assertEquals(owned, sameBenefit);
		assertEquals(owned.hashCode(), sameBenefit.hashCode());
		assertFalse(owned.equals(ticket(0, "benefits_id", 8, "cashback_id", 3)));
		assertFalse(owned.equals(ticket(0, "benefits_id", 7, "benefit_type", "2")));
		// Once type is CashBack, the comparison follows cashBackId: 3 and 4 differ, while two
		// tickets with cashBackId 3 match even with benefitsId 7 and 9.
		owned.type = sameBenefit.type = BenefitType.CashBack;
		assertFalse(owned.equals(sameBenefit));
		BenefitTicket sameRecord = ticket(0, "benefits_id", 9, "cashback_id", 3);
		sameRecord.type = BenefitType.CashBack;
		assertEquals(owned, sameRecord);
		assertEquals(owned.hashCode(), sameRecord.hashCode());
	}
}
