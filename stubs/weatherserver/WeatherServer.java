/*
 * Stand-in for the weather server that WeatherUtilites asks for a city's forecast
 * (QueryParams.KIDCServer + "weather/1.0/query?c=<city id>&f=<forecast days>&l=<locale>"), which
 * can't be had here. It answers that request on a loopback port from weather-data.txt; the JVM's
 * http.proxyHost and http.proxyPort settings carry the app's request for the server's host to it.
 */
package weatherserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherServer {
	private final Map<String, String[]> conditionWords = new HashMap<String, String[]>();
	private final Map<String, List<String[]>> cityDays = new HashMap<String, List<String[]>>();
	private final HttpServer server;

	/** Reads the data file and starts answering on a free loopback port. */
	public WeatherServer(Path dataFile) throws IOException {
		for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (f[0].equals("condition")) {
				conditionWords.put(f[1], new String[] { f[2], f[3] });
			} else if (f[0].equals("city")) {
				cityDays.computeIfAbsent(f[1], k -> new ArrayList<String[]>()).add(f);
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/weather/1.0/query", this::answer);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * For each forecast day a day entry, then a night entry. A city that the data lacks gets a
	 * document without entries.
	 */
	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			int eq = pair.indexOf('=');
			query.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		boolean chinese = "zh_CN".equals(query.get("l"));
		List<String[]> days = cityDays.getOrDefault(query.get("c"), new ArrayList<String[]>());
		int count = Math.min(Integer.parseInt(query.get("f")), days.size());

		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<weather>\n");
		for (String[] day : days.subList(0, count)) {
			xml.append("<forecast day=\"").append(day[2]).append("\">\n");
			entry(xml, "day", day[3], day[5], day[7], chinese);
			entry(xml, "night", day[4], day[6], day[8], chinese);
			xml.append("</forecast>\n");
		}
		xml.append("</weather>\n");

		byte[] body = xml.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private void entry(StringBuilder xml, String part, String code, String temp, String wind,
			boolean chinese) {
		String words = conditionWords.get(code)[chinese ? 1 : 0];
		String icon = (part.equals("day") ? "d" : "n") + code + ".png";
		xml.append("<").append(part).append(">")
				.append("<condition id=\"").append(code).append("\" data=\"").append(words).append("\"/>")
				.append("<icon data=\"").append(icon).append("\"/>")
				.append("<temp c=\"").append(temp).append("\"/>")
				.append("<wind direction=\"").append(wind).append("\"/>")
				.append("</").append(part).append(">\n");
	}
}
