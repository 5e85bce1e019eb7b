package com.allevel.ruixin.utils;

import java.io.IOException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;

/**
 * HTTP calls of the SDK. The client honours the JVM's standard proxy settings (http.proxyHost,
 * http.proxyPort), so every call can be sent through a proxy.
 */
public class HttpUtils {

	private static final String CHARSET = "UTF-8";

	public static String get(String url) throws IOException {
		return execute(new HttpGet(url));
	}

	/**
	 * Posts the pairs as a UTF-8 form and returns the response body.
	 */
	public static String post(String url, List<NameValuePair> nvps) throws IOException {
		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(nvps, CHARSET));
		return execute(post);
	}

	private static String execute(HttpUriRequest request) throws IOException {
		try (CloseableHttpClient client = HttpClientBuilder.create().useSystemProperties().build()) {
			return client.execute(request, response -> EntityUtils.toString(response.getEntity(), CHARSET));
		}
	}
}
