/*
 * Stand-in for the game's scores server, which can't be had here: a small HTTP server that keeps
 * the players' names and scores in memory and answers the four pages that Scores calls. The hosts
 * file beside it (stubs/hosts, handed to the JVM as jdk.net.hosts.file) points scores.example at
 * this machine.
 */
package scoresserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoresServer {

	private final Map<String, Integer> scores = new HashMap<String, Integer>();
	private HttpServer server;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = readForm(exchange);
		String page = exchange.getRequestURI().getPath();
		String answer = "";
		switch (page) {
		case "/Checkname.php":
			answer = scores.containsKey(form.get("Name")) ? "1" : "0";
			break;
		case "/Insert.php":
		case "/Update.php":
			scores.put(form.get("Name"), Integer.parseInt(form.get("Score")));
			break;
		case "/Select.php":
			answer = topTen();
			break;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The best ten, best score first, as a JSON array of NAME and SCORE. */
	private String topTen() {
		List<Map.Entry<String, Integer>> players = new ArrayList<Map.Entry<String, Integer>>(scores.entrySet());
		players.sort((a, b) -> b.getValue() - a.getValue());
		StringBuilder json = new StringBuilder("[");
		for (int i = 0; i < Math.min(10, players.size()); i++) {
			if (i > 0)
				json.append(',');
			String name = players.get(i).getKey().replace("\\", "\\\\").replace("\"", "\\\"");
			json.append("{\"NAME\":\"").append(name).append("\",\"SCORE\":").append(players.get(i).getValue()).append('}');
		}
		return json.append(']').toString();
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0)
				form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
		}
		return form;
	}
}
