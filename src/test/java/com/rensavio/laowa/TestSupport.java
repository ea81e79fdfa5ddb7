package com.rensavio.laowa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app's jobs against the stand-in shop server, as the phone's network and clock would. */
public final class TestSupport {
	/**
	 * 0 means the server has not started yet; server() fills it in.
	 */
	private static int port;

	private TestSupport() {
	}

	/** Starts the stand-in server (stubs/server) once and points the app's hosts at it. */
	public static synchronized int server() {
		try {
			// Together with synchronized, this check starts the server once per JVM; later calls
			// reuse its port.
			if (port == 0) {
				// Started by reflection on a class in the default package; port 0 lets the system
				// pick a free port.
				Object server = Class.forName("ShopServer").getMethod("start", int.class).invoke(null, 0);
				port = (Integer) server.getClass().getMethod("port").invoke(server);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("stand-in server did not start", e);
		}
		// Re-pointed on every call, so it undoes serverDown and replyWith.
		proxy(port);
		return port;
	}

	/** Points the app's hosts at a port where nothing listens, so every request fails. */
	public static void serverDown() {
		// Once the try block closes the socket, nothing listens on this port.
		try (ServerSocket free = new ServerSocket(0)) {
			proxy(free.getLocalPort());
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Points the app's hosts at a server that answers every request with this JSON, until the
	 * returned handle is closed; then they point at the stand-in server again.
	 */
	public static AutoCloseable replyWith(String json) throws IOException {
		return replyWith(json, "application/json; charset=utf-8");
	}

	/** As replyWith(json), with this Content-Type. */
	public static AutoCloseable replyWith(String json, String contentType) throws IOException {
		// Sent as UTF-8 bytes, so the declared length matches what is sent for non-ASCII JSON.
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		HttpServer reply = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		reply.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", contentType);

			// The length equals the body, so clients read exactly these bytes.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		reply.start();
		proxy(reply.getAddress().getPort());
		// Closing stops the reply server at once and points back at the shop server.
		return () -> {
			reply.stop(0);
			server();
		};
	}

	private static void proxy(int to) {
		// The app's plain HTTP requests all go to this local port as their proxy; https is not
		// affected.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(to));
		// An empty list drops the default exemptions for localhost, so every http host goes
		// through the proxy.
		System.setProperty("http.nonProxyHosts", "");
	}

	/** Lets the main thread and its clock run, as time passes, until the condition holds (10 s at most). */
	public static boolean idleUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10_000;
		while (true) {
			// Advances the main looper's clock by 20 ms and runs whatever becomes due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return true;
			}
			// The 10 s limit is wall time. It is tested after the condition, so a condition that
			// holds on the final pass still returns true.
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				// The real sleep lets network and image threads progress between looper passes.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Restores the interrupt flag and reports the wait as failed.
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/** The texts of the shown TextViews under root, in layout order. */
	public static List<String> texts(View root) {
		List<String> texts = new ArrayList<>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden view hides its whole subtree, so this returns without descending.
		if (!view.isShown()) {
			return;
		}
		// Empty texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
