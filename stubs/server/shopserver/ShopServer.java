/*
 * Stand-in for the shop's API server (http://www.shop.example/Api/...) and its image hosts
 * (http://img1.*.example/...), which cannot be reached. It runs in-process on the JDK's HTTP server
 * at 127.0.0.1 on a free port and sets http.proxyHost / http.proxyPort to it, so the app keeps its
 * URLs: requests arrive in absolute form and are answered by their Host. State lives in Shop,
 * fresh from seed.json at every start.
 *
 *   ShopServer server = ShopServer.start();
 *   ... server.lastSmsCode("13800000000") ... server.seed() ...
 *   server.stop();
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShopServer {

	private final HttpServer http;
	private final Shop shop;

	private ShopServer() throws IOException {
		try {
			shop = new Shop(seed());
		} catch (JSONException e) {
			throw new IOException(e);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
	}

	/** Starts on a free port of 127.0.0.1 and points http.proxyHost / http.proxyPort at it. */
	public static ShopServer start() throws IOException {
		ShopServer server = new ShopServer();
		server.http.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.port());
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** Stops the server and clears the proxy properties if they still point at it. */
	public void stop() {
		http.stop(0);
		if (("" + port()).equals(System.getProperty("http.proxyPort"))) {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	/** The last SMS code generated for a phone and not yet used, or null. */
	public String lastSmsCode(String cellphone) {
		return shop.lastSmsCode(cellphone);
	}

	/** A fresh copy of the seed data (tickets, adverts, qrcodes, pictures) this server started from. */
	public static JSONObject seed() {
		try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("seed.json", e);
		}
	}

	/** Reviews a pending cash-back application: state 1 (and the cash-back credited) or 2; false if none pending. */
	public boolean reviewCashBack(int cashBackId, boolean approved) {
		try {
			return shop.reviewCashBack(cashBackId, approved);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String host = exchange.getRequestHeaders().getFirst("Host");
			if (host == null) {
				host = String.valueOf(exchange.getRequestURI().getHost());
			}
			host = host.replaceFirst(":\\d+$", "").toLowerCase();
			String path = exchange.getRequestURI().getPath();
			byte[] body = exchange.getRequestBody().readAllBytes();
			if (host.equals("www.shop.example") && path.toLowerCase().startsWith("/api/")) {
				Map<String, String> form = new HashMap<>();
				List<Shop.Part> parts = new ArrayList<>();
				parseForm(exchange.getRequestURI().getRawQuery(), form);
				String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
				if (type.startsWith("multipart/")) {
					parseMultipart(body, type, form, parts);
				} else {
					parseForm(new String(body, StandardCharsets.UTF_8), form);
				}
				Map<String, String> cookies = new HashMap<>();
				for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
					for (String cookie : header.split(";")) {
						String[] pair = cookie.trim().split("=", 2);
						if (pair.length == 2) {
							cookies.put(pair[0].trim(), pair[1].trim());
						}
					}
				}
				String route = path.substring(5).replaceAll("/+$", "").toLowerCase();
				JSONObject answer = shop.api(route, form, parts, cookies, exchange.getResponseHeaders());
				send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
			} else if (host.startsWith("img1.") && host.endsWith(".example")) {
				String name = path.replaceFirst("^/+", "");
				byte[] image = shop.image(name);
				if (image == null) {
					send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, 200, shop.imageType(name), image);
				}
			} else {
				send(exchange, 404, "text/plain", ("not served here: " + host).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void parseForm(String text, Map<String, String> form) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			String[] parts = pair.split("=", 2);
			form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
					parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
		}
	}

	private static void parseMultipart(byte[] body, String type, Map<String, String> form, List<Shop.Part> parts) {
		String boundary = type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String chunk : text.split(Pattern.quote("--" + boundary))) {
			int split = chunk.indexOf("\r\n\r\n");
			if (split < 0) {
				continue;
			}
			String head = chunk.substring(0, split), content = chunk.substring(split + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			String name = header(head, "(?<![a-z])name=\"([^\"]*)\"");
			String filename = header(head, "filename=\"([^\"]*)\"");
			byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
			if (filename == null) {
				form.put(name, new String(data, StandardCharsets.UTF_8));
			} else {
				Shop.Part part = new Shop.Part();
				part.name = name;
				part.filename = filename;
				part.type = header(head, "(?i)Content-Type:\\s*([^\\r\\n]+)");
				part.data = data;
				parts.add(part);
			}
		}
	}

	private static String header(String head, String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(head);
		return matcher.find() ? matcher.group(1).trim() : null;
	}
}
