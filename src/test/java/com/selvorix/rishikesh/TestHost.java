package com.selvorix.rishikesh;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the tests need of the host: an HTTP server on 127.0.0.1 giving one answer to every request
 * and keeping the last request (as the proxy of plain http://, it also takes requests that the code
 * sends to its fixed addresses), the main looper run until a condition holds, and no network.
 */
class TestHost implements AutoCloseable {

	final HttpServer server;
	volatile String lastRequest;

	TestHost(final int status, final byte[] answer) throws Exception {
		// Port 0 lets the system pick a free port, which url and asProxy read back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			// The request is recorded before the answer goes out, so a test holding its response
			// already sees it.
			lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body;
			// -1 sends no body; 0 would make the answer chunked.
			exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	TestHost(int status, String answer) throws Exception {
		this(status, answer.getBytes("UTF-8"));
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	TestHost asProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		return this;
	}

	@Override
	public void close() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** Runs the main looper, as the host would, until the condition holds or ten seconds pass. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Gives up silently after 200 rounds of 50 ms, so the caller must check the condition
		// again.
		for (int i = 0; i < 200 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	static void networkOff(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, false, NetworkInfo.State.DISCONNECTED));
	}
}
