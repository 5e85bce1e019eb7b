/*
 * A loopback HTTP server stands in for the platform. The constructor starts it on a free port and
 * points http.proxyHost and http.proxyPort at it, so SDK requests to API_HOST arrive here and
 * answer routes them by path. The earlier proxy values are captured by field initialisers, which
 * run before the constructor body changes them, and close puts them back or clears them. Request
 * bodies are read as URL-encoded forms and answered with JSON, and accepted publications are
 * collected in published for the test to inspect.
 */
package com.allevel.ruixin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sf.json.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.util.StreamUtils;

/**
 * Answers the Ruixin platform's calls for a test, as the JVM's HTTP proxy (set on start, restored on
 * close): the SDK config, the app key check, publishing to an official account and the user of a
 * token, with the app and the TZGG and TSDB accounts of the service's ruixin settings.
 */
public class RuixinAnswerer implements Closeable {

	/**
	 * Returned as DEV_HOST by the config path.
	 */
	public static final String API_HOST = "http://api.ruixin.test";
	/**
	 * The only token get_user_by_token accepts; any other gets success false.
	 */
	public static final String USER_TOKEN = "token-zhangsan";

	/**
	 * Each row is node id, auth key and client id, in the order answer indexes them.
	 */
	private static final String[][] ACCOUNTS = { { "oa-tzgg", "tzgg-auth-key", "client-tzgg" },
			{ "oa-tsdb", "tsdb-auth-key", "client-tsdb" } };

	/** The "special" part of each message published with a valid signature, in order. */
	public final List<JSONObject> published = new CopyOnWriteArrayList<JSONObject>();

	private final HttpServer server;
	private final String proxyHost = System.getProperty("http.proxyHost");
	private final String proxyPort = System.getProperty("http.proxyPort");

	public RuixinAnswerer() throws IOException {
		// Port 0 lets the system pick a free port, and the chosen one is read back for the proxy
		// property.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : StreamUtils.copyToString(exchange.getRequestBody(), StandardCharsets.UTF_8).split("&")) {
			// The limit of 2 keeps any '=' inside a value; pairs with no '=' are dropped, and keys
			// are not decoded.
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		JSONObject body = new JSONObject();
		if (path.equals("/api/v2/api_url.txt")) {
			body.put("DEV_HOST", API_HOST);
			body.put("MANAGEMENT_URL", "/manage");
			body.put("OFFICAL_ACCOUNT_URL_V1", "/oa");
			body.put("AUTH_URL", "/auth");
			body.put("PUSH_SERVICE_URL", "/push");
		} else if (path.equals("/manage/api/appauth/check")) {
			boolean known = DigestUtils.md5Hex("djhomepage|local-app-key").equals(form.get("key_signature"));
			body.put("res_code", known ? "C000" : "E001");
		} else if (path.equals("/oa/manager/V1/item/publish4multi")) {
			JSONObject request = JSONObject.fromObject(form.get("request_data"));
			JSONObject special = request.getJSONObject("special");
			JSONObject common = request.getJSONObject("common");
			for (String[] account : ACCOUNTS) {
				// A message is accepted only when node id, client id and the MD5 hex of the
				// account's auth key, "|" and the message time all match one account row.
				if (account[0].equals(special.optString("node_id")) && account[2].equals(common.optString("client_id"))
						&& DigestUtils.md5Hex(account[1] + "|" + special.optString("time")).equals(common.optString("signature"))) {
					published.add(special);
					// The item id is the count after adding, so the first accepted message gets
					// "1" and the second "2".
					body.put("result_data", "{\"item_id\":\"" + published.size() + "\"}");
				}
			}
			// success is true exactly when some account matched; otherwise the error fields are
			// added.
			body.put("success", body.containsKey("result_data"));
			if (!body.getBoolean("success")) {
				body.put("err_code", "E102");
				body.put("err_msg", "signature check failed");
			}
		} else if (path.equals("/auth/get_user_by_token")) {
			boolean known = USER_TOKEN.equals(JSONObject.fromObject(form.get("request_data")).optString("token"));
			body.put("success", known);
			if (known) {
				body.put("result_data", "{\"user_id\":\"1001\",\"login_id\":\"zhangsan\",\"username\":\"张三\","
						+ "\"email\":\"zhangsan@allevel.com.cn\",\"org_name\":\"党建工作部\",\"direct_org_name\":\"总部\","
						+ "\"user_num\":\"S1001\"}");
			}
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		// An unknown path leaves body empty and gets 404 with "{}"; known paths answer 200 even
		// when a check fails.
		exchange.sendResponseHeaders(body.isEmpty() ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	@Override
	public void close() {
		server.stop(0);
		restore("http.proxyHost", proxyHost);
		restore("http.proxyPort", proxyPort);
	}

	private static void restore(String key, String value) {
		// A property that was unset before start is cleared rather than set, since
		// System.setProperty rejects a null value.
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}
}
