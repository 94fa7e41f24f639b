/*
 * Stand-in for the state and logic of the shop's API server (http://www.shop.example/Api/...) and of
 * its image hosts (http://img1.*.example/...), which cannot be reached. ShopServer carries the HTTP;
 * this class keeps users, SMS codes (kept here, as no SMS can be sent), sessions, tickets and who
 * owns them, cash-back applications, red packets, friends, friend messages, wallet accounts,
 * balances, withdrawals, images and feedback, starting from seed.json.
 */
package shopserver;

import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all shop state in memory, starting from the seed's ticket, advert, qrcode and picture
 * arrays, which the constructor indexes by product id, code and path, and answers each API route
 * with a {code, message, data} object. The api method runs in two stages. Routes in the first
 * switch (the oauth calls and the advert list) need no login. All others first look up the
 * LOGGED_USER cookie in sessions, which only login fills, and answer 4001 for unknown user/ routes
 * or 404 otherwise. Every method reachable from ShopServer is synchronized, so the server's
 * threads touch the maps and id counters one call at a time. Balances are held as whole cents and
 * shown divided by 100, and seeded pictures are drawn as PNGs on first request and then cached
 * beside the uploads.
 */
final class Shop {

	/** One registered user; tickets, records, accounts and messages are kept as their answer shapes. */
	static final class User {
		String uid, cellphone, password, uname = "", introduce = "", avatar = "";
		int sex;
		long cents;
		int shakes;
		final List<JSONObject> benefits = new ArrayList<>();
		final List<JSONObject> cashBacks = new ArrayList<>();
		final List<JSONObject> accounts = new ArrayList<>();
		final List<JSONObject> messages = new ArrayList<>();
		final List<User> friends = new ArrayList<>();
	}

	/** An uploaded file part (multipart). */
	static final class Part {
		String name, filename, type;
		byte[] data;
	}

	private final SecureRandom random = new SecureRandom();
	private final Map<String, User> users = new LinkedHashMap<>();
	private final Map<String, User> sessions = new HashMap<>();
	private final Set<String> oauths = new HashSet<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Map<String, JSONObject> tickets = new LinkedHashMap<>();
	private final List<JSONObject> adverts = new ArrayList<>();
	private final Map<String, JSONObject> qrCodes = new HashMap<>();
	private final Map<String, JSONObject> pictures = new HashMap<>();
	private final Map<String, byte[]> images = new HashMap<>();
	private final Map<String, String> imageTypes = new HashMap<>();
	private final Set<String> usedOrders = new HashSet<>();
	private final List<JSONObject> withdrawals = new ArrayList<>();
	private final List<JSONObject> feedback = new ArrayList<>();
	private int nextUid = 10001, nextBenefit = 1, nextCashBack = 1, nextAccount = 1, nextMessage = 1, nextUpload = 1;

	Shop(JSONObject seed) throws JSONException {
		JSONArray list = seed.getJSONArray("tickets");
		for (int i = 0; i < list.length(); i++) {
			tickets.put(list.getJSONObject(i).getString("product_id"), list.getJSONObject(i));
		}
		list = seed.getJSONArray("adverts");
		for (int i = 0; i < list.length(); i++) {
			adverts.add(list.getJSONObject(i));
		}
		list = seed.getJSONArray("qrcodes");
		for (int i = 0; i < list.length(); i++) {
			JSONObject code = list.getJSONObject(i);
			if (code.getInt("qrcode_type") == 2) {
				code.put("state", 0);
			}
			qrCodes.put(code.getString("qrcode"), code);
		}
		list = seed.getJSONArray("pictures");
		for (int i = 0; i < list.length(); i++) {
			pictures.put(list.getJSONObject(i).getString("path"), list.getJSONObject(i));
		}
	}

	synchronized String lastSmsCode(String cellphone) {
		return smsCodes.get(cellphone);
	}

	/** The shop's review of a cash-back application: approved credits the ticket's cash-back. */
	synchronized boolean reviewCashBack(int cashBackId, boolean approved) throws JSONException {
		for (User user : users.values()) {
			for (JSONObject record : user.cashBacks) {
				if (record.getInt("cashback_id") == cashBackId && record.getInt("state") == 0) {
					record.put("state", approved ? 1 : 2);
					if (approved) {
						user.cents += cents(tickets.get(record.getString("product_id")).getString("item_cashback"));
					}
					return true;
				}
			}
		}
		return false;
	}

	/** Answers one API call; route is the path after /Api/, lower case, without a trailing slash. */
	synchronized JSONObject api(String route, Map<String, String> form, List<Part> parts, Map<String, String> cookies,
			Headers out) throws JSONException {
		switch (route) {
			case "oauth/appoauth": {
				String token = token();
				oauths.add(token);
				out.add("Set-Cookie", "APP_OAUTH=" + token + "; Path=/");
				return reply(200, "Success", null);
			}
			case "oauth/sentsmscode": {
				String phone = form.getOrDefault("cellphone", "");
				if (!phone.matches("1\\d{10}")) {
					return reply(4000, "Cellphone Error", null);
				}
				String code = String.format("%06d", random.nextInt(1000000));
				smsCodes.put(phone, code);
				System.out.println("[ShopServer] SMS code for " + phone + ": " + code);
				return reply(200, "Success", null);
			}
			case "oauth/localregister": {
				String phone = form.getOrDefault("cellphone", "");
				if (byPhone(phone) != null) {
					return reply(200, "User Already Exist", null);
				}
				if (!takeSmsCode(phone, form.get("msg_code"))) {
					return reply(4000, "Msgcode Error", null);
				}
				User user = new User();
				user.uid = "" + nextUid++;
				user.cellphone = phone;
				user.password = form.getOrDefault("password", "");
				users.put(user.uid, user);
				return login(user, out);
			}
			case "oauth/locallogin": {
				User user = byPhone(form.getOrDefault("cellphone", ""));
				if (user == null) {
					return reply(4000, "User Not Exist", null);
				}
				if (!user.password.equals(form.get("password"))) {
					return reply(4000, "Password Error", null);
				}
				return login(user, out);
			}
			case "oauth/forgetpassword": {
				String phone = form.getOrDefault("cellphone", "");
				User user = byPhone(phone);
				if (user == null) {
					return reply(4000, "User Not Exist", null);
				}
				if (!takeSmsCode(phone, form.get("msg_code"))) {
					return reply(4000, "Msgcode Error", null);
				}
				user.password = form.getOrDefault("password", "");
				return reply(200, "Success", null);
			}
			case "oauth/logout":
				sessions.remove(cookies.get("LOGGED_USER"));
				return reply(200, "Success", null);
			case "user/mainadvertisementlist": {
				JSONArray data = new JSONArray();
				for (JSONObject advert : adverts) {
					JSONObject item = copy(advert);
					if (!"0".equals(advert.getString("product_id"))) {
						JSONObject ticket = tickets.get(advert.getString("product_id"));
						for (String key : keys(ticket)) {
							item.put(key, ticket.get(key));
						}
					}
					data.put(item);
				}
				return reply(200, "Success", data);
			}
		}
		User me = sessions.get(cookies.get("LOGGED_USER"));
		if (me == null) {
			return route.startsWith("user/") ? reply(4001, "Please Login", null) : reply(404, "Not Found", null);
		}
		switch (route) {
			case "user/userinfo":
				return reply(200, "Success", userData(me));
			case "user/saveuserinfo":
				if (form.containsKey("uname")) me.uname = form.get("uname");
				if (form.containsKey("sex")) me.sex = Integer.parseInt(form.get("sex"));
				if (form.containsKey("avatar")) me.avatar = form.get("avatar");
				if (form.containsKey("introduce")) me.introduce = form.get("introduce");
				return reply(200, "Success", null);
			case "user/uploadimage": {
				JSONArray paths = new JSONArray();
				for (Part part : parts) {
					if (part.name.equals("pic[]")) {
						String name = part.filename == null ? "" : part.filename;
						String path = "uploads/" + me.uid + "/" + nextUpload++
								+ (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpeg");
						images.put(path, part.data);
						imageTypes.put(path, part.type);
						paths.put(path);
					}
				}
				if (paths.length() == 0) {
					return reply(4000, "No Image", null);
				}
				return reply(200, "Success", new JSONObject().put("images", paths));
			}
			case "user/mybenefitslist": {
				List<JSONObject> list = new ArrayList<>();
				for (JSONObject benefit : me.benefits) {
					list.add(ticketOf(benefit));
				}
				return page(list, form);
			}
			case "user/mycashbacklist": {
				List<JSONObject> list = new ArrayList<>();
				for (JSONObject record : me.cashBacks) {
					JSONObject item = copy(tickets.get(record.getString("product_id")));
					for (String key : new String[] {"cashback_id", "benefits_id", "state", "remarks"}) {
						item.put(key, record.get(key));
					}
					list.add(item);
				}
				return page(list, form);
			}
			case "user/applycashback": {
				String productId = form.getOrDefault("product_id", "");
				JSONObject benefit = benefit(me, form.getOrDefault("benefits_id", "0"));
				if (benefit != null) {
					productId = benefit.getString("product_id");
				} else {
					benefit = owned(me, productId);
				}
				if (!tickets.containsKey(productId)) {
					return reply(4004, "Benefit Not Exist", null);
				}
				for (JSONObject record : me.cashBacks) {
					if (record.getString("product_id").equals(productId)) {
						return reply(4000, "Already Applied", null);
					}
				}
				String order = form.getOrDefault("item_order_id", "");
				if (usedOrders.contains(order)) {
					return reply(4000, "Order Number Used", null);
				}
				usedOrders.add(order);
				me.cashBacks.add(0, new JSONObject().put("cashback_id", nextCashBack++)
						.put("benefits_id", benefit == null ? 0 : benefit.getInt("benefits_id"))
						.put("product_id", productId).put("item_order_id", order)
						.put("remarks", form.getOrDefault("remarks", "")).put("state", 0));
				return reply(200, "Success", null);
			}
			case "user/shakebenefits": {
				List<String> shelved = new ArrayList<>();
				int owned = 0;
				for (JSONObject ticket : tickets.values()) {
					if (ticket.getInt("is_shelves") > 0) {
						shelved.add(ticket.getString("product_id"));
						owned += owned(me, ticket.getString("product_id")) != null ? 1 : 0;
					}
				}
				if (owned == shelved.size()) {
					return reply(201, "All Collected", null);
				}
				String productId = shelved.get(me.shakes++ % shelved.size());
				JSONObject benefit = owned(me, productId);
				if (benefit != null) {
					return reply(200, "Already Haved", ticketOf(benefit));
				}
				return reply(200, "Success", ticketOf(give(me, productId)));
			}
			case "user/scanbenefits": {
				JSONObject code = qrCodes.get(form.getOrDefault("qrcode", ""));
				if (code == null) {
					return reply(4004, "Qrcode Not Exist", null);
				}
				if (code.getInt("qrcode_type") == 2) {
					return reply(200, "Success", new JSONObject().put("qrcode_type", 2)
							.put("state", code.getInt("state")).put("amount", code.getString("amount")));
				}
				String productId = code.getString("product_id");
				JSONObject data = new JSONObject().put("qrcode_type", 1);
				JSONObject benefit = owned(me, productId);
				if (benefit != null) {
					return reply(200, "Already Haved", data.put("product", ticketOf(benefit)));
				}
				if (tickets.get(productId).getInt("is_shelves") <= 0) {
					return reply(200, "Off Shelves", data.put("product", copy(tickets.get(productId))));
				}
				return reply(200, "Success", data.put("product", ticketOf(give(me, productId))));
			}
			case "user/openredenvelope": {
				JSONObject code = qrCodes.get(form.getOrDefault("qrcode", ""));
				if (code == null || code.getInt("qrcode_type") != 2) {
					return reply(4004, "Qrcode Not Exist", null);
				}
				if (code.getInt("state") != 0) {
					return reply(4000, "Already Opened", null);
				}
				code.put("state", 1).put("uid", me.uid);
				me.cents += cents(code.getString("amount"));
				return reply(200, "Success", null);
			}
			case "user/addfriends": {
				User friend = users.get(form.getOrDefault("receive_uid", ""));
				if (friend == null) {
					return reply(4004, "User Not Exist", null);
				}
				if (friend == me) {
					return reply(4000, "Can Not Add Yourself", null);
				}
				if (me.friends.contains(friend)) {
					return reply(200, "Already Exist", null);
				}
				me.friends.add(friend);
				friend.friends.add(me);
				message(me, friend, "1", shownName(me) + " 添加你为好友");
				return reply(200, "Success", null);
			}
			case "user/myfriendslist": {
				List<JSONObject> list = new ArrayList<>();
				for (User friend : me.friends) {
					list.add(new JSONObject().put("uid", friend.uid).put("uname", friend.uname)
							.put("cellphone", friend.cellphone).put("avatar", friend.avatar).put("sex", friend.sex));
				}
				return page(list, form);
			}
			case "user/friendsmsglist":
				return page(me.messages, form);
			case "user/sharebenefits": {
				JSONObject benefit = benefit(me, form.getOrDefault("benefits_id", "0"));
				if (benefit == null) {
					return reply(4004, "Benefit Not Exist", null);
				}
				User friend = users.get(form.getOrDefault("receive_uid", ""));
				if (friend == null) {
					return reply(4004, "User Not Exist", null);
				}
				String productId = benefit.getString("product_id");
				if (owned(friend, productId) != null) {
					return reply(4000, "Already Haved", null);
				}
				give(friend, productId);
				JSONObject ticket = tickets.get(productId);
				message(me, friend, "2", shownName(me) + " 分享给你一张福利券：" + ticket.getString("item_name"));
				return reply(200, "Success", null);
			}
			case "user/sentfeedback": {
				String content = form.getOrDefault("feed_content", "").trim();
				if (content.isEmpty()) {
					return reply(4000, "Content Empty", null);
				}
				feedback.add(new JSONObject().put("uid", me.uid).put("feed_type", form.getOrDefault("feed_type", ""))
						.put("feed_contact", form.getOrDefault("feed_contact", "")).put("feed_content", content));
				return reply(200, "Success", null);
			}
			case "user/mywalletaccounts":
				return reply(200, "Success", new JSONArray(me.accounts));
			case "user/addwalletaccount": {
				String num = form.getOrDefault("account_num", ""), type = form.getOrDefault("account_type", "");
				int ofType = 0;
				for (JSONObject account : me.accounts) {
					if (account.getString("account_type").equals(type)) {
						if (account.getString("account_num").equals(num)) {
							return reply(200, "Already Exist", null);
						}
						ofType++;
					}
				}
				if (ofType >= 3) {
					return reply(4000, "Account Limit", null);
				}
				String id = "" + nextAccount++;
				me.accounts.add(new JSONObject().put("account_id", id).put("account_num", num)
						.put("account_name", form.getOrDefault("account_name", "")).put("account_type", type));
				return reply(200, "Success", new JSONObject().put("account_id", id));
			}
			case "user/delwalletaccount": {
				JSONObject account = account(me, form.get("account_id"));
				if (account == null) {
					return reply(4004, "Account Not Exist", null);
				}
				me.accounts.remove(account);
				return reply(200, "Success", null);
			}
			case "user/applywithdraw": {
				JSONObject account = account(me, form.get("account_id"));
				if (account == null) {
					return reply(4004, "Account Not Exist", null);
				}
				long amount;
				try {
					amount = cents(form.getOrDefault("amount", ""));
				} catch (NumberFormatException e) {
					amount = 0;
				}
				if (amount <= 0) {
					return reply(4000, "Amount Error", null);
				}
				if (amount > me.cents) {
					return reply(4000, "Balance Not Enough", null);
				}
				me.cents -= amount;
				withdrawals.add(new JSONObject().put("uid", me.uid).put("account_id", account.getString("account_id"))
						.put("amount", amount / 100.0).put("ctime", System.currentTimeMillis()));
				return reply(200, "Success", null);
			}
		}
		return reply(404, "Not Found", null);
	}

	/** An image by path: an upload, or a seeded picture drawn on first request; null when none. */
	synchronized byte[] image(String path) throws JSONException {
		if (!images.containsKey(path) && pictures.containsKey(path)) {
			JSONObject picture = pictures.get(path);
			images.put(path, png(picture.getInt("width"), picture.getInt("height"),
					Integer.parseInt(picture.getString("color").substring(1), 16), picture.getString("shape")));
			imageTypes.put(path, "image/png");
		}
		return images.get(path);
	}

	synchronized String imageType(String path) {
		String type = imageTypes.get(path);
		return type != null ? type : path.endsWith(".png") ? "image/png" : "image/jpeg";
	}

	private JSONObject login(User user, Headers out) throws JSONException {
		String token = token();
		sessions.put(token, user);
		out.add("Set-Cookie", "LOGGED_USER=" + token + "; Path=/");
		return reply(200, "Success", userData(user));
	}

	private JSONObject userData(User user) throws JSONException {
		return new JSONObject().put("uid", user.uid).put("cellphone", user.cellphone).put("uname", user.uname)
				.put("sex", user.sex).put("balance", user.cents / 100.0).put("introduce", user.introduce)
				.put("avatar", user.avatar);
	}

	private boolean takeSmsCode(String phone, String code) {
		if (code == null || !code.equals(smsCodes.get(phone))) {
			return false;
		}
		smsCodes.remove(phone);
		return true;
	}

	private User byPhone(String phone) {
		for (User user : users.values()) {
			if (user.cellphone.equals(phone)) {
				return user;
			}
		}
		return null;
	}

	private JSONObject give(User user, String productId) throws JSONException {
		JSONObject benefit = new JSONObject().put("benefits_id", nextBenefit++).put("product_id", productId);
		user.benefits.add(0, benefit);
		return benefit;
	}

	private JSONObject owned(User user, String productId) throws JSONException {
		for (JSONObject benefit : user.benefits) {
			if (benefit.getString("product_id").equals(productId)) {
				return benefit;
			}
		}
		return null;
	}

	private JSONObject benefit(User user, String benefitsId) throws JSONException {
		for (JSONObject benefit : user.benefits) {
			if (benefit.getString("benefits_id").equals(benefitsId)) {
				return benefit;
			}
		}
		return null;
	}

	private JSONObject account(User user, String accountId) throws JSONException {
		for (JSONObject account : user.accounts) {
			if (account.getString("account_id").equals(accountId)) {
				return account;
			}
		}
		return null;
	}

	private JSONObject ticketOf(JSONObject benefit) throws JSONException {
		return copy(tickets.get(benefit.getString("product_id"))).put("benefits_id", benefit.getInt("benefits_id"));
	}

	private void message(User from, User to, String type, String content) throws JSONException {
		to.messages.add(0, new JSONObject().put("id", "" + nextMessage++).put("f_uid", from.uid).put("r_uid", to.uid)
				.put("type", type).put("content", content).put("ctime", "" + System.currentTimeMillis())
				.put("uname", from.uname).put("avatar", from.avatar).put("sex", from.sex));
	}

	private static String shownName(User user) {
		return user.uname.isEmpty() ? user.cellphone : user.uname;
	}

	/** One page (1-based "page", "count" per page) of a list: 200 with its items, 201 past the end. */
	private static JSONObject page(List<JSONObject> list, Map<String, String> form) throws JSONException {
		int page = Math.max(1, number(form.get("page"), 1)), count = Math.max(1, number(form.get("count"), 10));
		int from = (page - 1) * count;
		if (from >= list.size()) {
			return reply(201, "No More", null);
		}
		return reply(200, "Success", new JSONArray(list.subList(from, Math.min(list.size(), from + count))));
	}

	private static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static long cents(String amount) {
		return Math.round(Double.parseDouble(amount) * 100);
	}

	private static JSONObject reply(int code, String message, Object data) throws JSONException {
		return new JSONObject().put("code", code).put("message", message).put("data", data == null ? JSONObject.NULL : data);
	}

	private static JSONObject copy(JSONObject object) throws JSONException {
		return new JSONObject(object.toString());
	}

	private static List<String> keys(JSONObject object) {
		List<String> keys = new ArrayList<>();
		for (java.util.Iterator<String> it = object.keys(); it.hasNext(); ) {
			keys.add(it.next());
		}
		return keys;
	}

	private String token() {
		return String.format("%016x", random.nextLong()) + String.format("%016x", random.nextLong());
	}

	/** A PNG of one colour with a white shape (circle, square, diamond or stripe) in the middle. */
	static byte[] png(int width, int height, int rgb, String shape) {
		int r = Math.min(width, height) / 3;
		byte[] raw = new byte[height * (1 + width * 3)];
		for (int y = 0; y < height; y++) {
			int row = y * (1 + width * 3), dy = Math.abs(y - height / 2);
			for (int x = 0; x < width; x++) {
				int dx = Math.abs(x - width / 2);
				boolean inside = shape.equals("circle") ? dx * dx + dy * dy <= r * r
						: shape.equals("square") ? dx <= r && dy <= r
						: shape.equals("diamond") ? dx + dy <= r
						: dy <= height / 8;
				int c = inside ? 0xFFFFFF : rgb;
				raw[row + 1 + x * 3] = (byte) (c >> 16);
				raw[row + 2 + x * 3] = (byte) (c >> 8);
				raw[row + 3 + x * 3] = (byte) c;
			}
		}
		try {
			ByteArrayOutputStream deflated = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(deflated)) {
				z.write(raw);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
			chunk(out, "IDAT", deflated.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		ByteBuffer chunk = ByteBuffer.allocate(12 + data.length).putInt(data.length)
				.put(type.getBytes(StandardCharsets.US_ASCII)).put(data);
		CRC32 crc = new CRC32();
		crc.update(chunk.array(), 4, 4 + data.length);
		chunk.putInt((int) crc.getValue());
		out.write(chunk.array(), 0, chunk.capacity());
	}
}
