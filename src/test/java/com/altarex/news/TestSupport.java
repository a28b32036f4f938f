package com.altarex.news;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A local HTTP server for feeds and pages, and AsyncTasks run at once on the calling thread
 * (their progress and results still go through the main looper).
 */
public class TestSupport implements AutoCloseable {
	private final HttpServer server;
	public final Map<String, String> pages = new ConcurrentHashMap<>();

	public TestSupport() throws IOException {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = pages.get(exchange.getRequestURI().toString());
			byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	/** The address of a path on this server. */
	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Serves body at path and gives its address. */
	public String serve(String path, String body) {
		pages.put(path, body);
		return url(path);
	}

	public static String rss(String... titles) {
		StringBuilder feed = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Feed</title>");
		for (String title : titles) {
			feed.append("<item><title>").append(title).append("</title><link>http://127.0.0.1/").append(title.hashCode())
					.append("</link><description>About ").append(title)
					.append("</description><pubDate>Tue, 01 Dec 2026 10:00:00 GMT</pubDate></item>");
		}
		return feed.append("</channel></rss>").toString();
	}

	public static void idle() {
		ShadowLooper.idleMainLooper();
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
