package it.mibemex.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the timetable server behind Orari's addresses (http://orari.example/android/xml/...),
 * which can't be had: a small HTTP server that serves the files under the stubs/ folder by the
 * request's path, so /android/xml/linea1.xml is stubs/android/xml/linea1.xml.
 * The app reaches it with its addresses unchanged through the JVM's proxy settings
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port); a proxy sees the absolute address, of
 * which only the path is used.
 *
 * Start by hand from the project's root: java stubs/it/mibemex/stubs/TimetableServer.java [port]
 */
public class TimetableServer {

	public static HttpServer start(File root, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		start(new File("stubs"), port);
		System.out.println("Timetable stand-in on 127.0.0.1:" + port + "; start the JVM with"
				+ " -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port);
	}
}
