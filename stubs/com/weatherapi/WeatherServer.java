package com.weatherapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the weather server (api.weatherapi.com, not reachable here): a small HTTP server on
 * a free loopback port that answers forecast.json?q=LAT,LON&days=N with the fields the app reads,
 * computed from the query: the place and its local time from the coordinates, N days from the
 * place's today, temperatures from the latitude, wind and humidity from both. A query it cannot
 * read gets status 400, as the real server answers an unknown location.
 */
public final class WeatherServer {
    private WeatherServer() {
    }

    /** Starts a server and returns its base URL, the form of the app's weather base URL setting. */
    public static String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/forecast.json", WeatherServer::forecast);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    private static void forecast(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        int status = 200;
        Object answer;
        try {
            String[] at = query.get("q").split(",");
            double lat = Double.parseDouble(at[0].trim());
            double lon = Double.parseDouble(at[1].trim());
            if (at.length != 2 || !(Math.abs(lat) <= 90 && Math.abs(lon) <= 180)) throw new IllegalArgumentException();
            answer = answer(lat, lon, Math.max(1, Math.min(14, Integer.parseInt(query.getOrDefault("days", "1")))));
        } catch (RuntimeException unreadable) {
            status = 400;
            answer = Map.of("error", Map.of("code", 1006, "message", "No matching location found."));
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> answer(double lat, double lon, int days) {
        // Local time by the place's solar time zone: one hour per 15 degrees of longitude.
        LocalDateTime local = LocalDateTime.now(ZoneOffset.UTC).plusHours(Math.round(lon / 15));
        double temp = round(30 - 0.5 * Math.abs(lat) + 4 * Math.sin(Math.toRadians(lon)));
        List<Object> forecastday = new ArrayList<>();
        for (int day = 0; day < days; day++) {
            double max = round(temp + 3 + (day * 7 + Math.abs(lon)) % 5 - 2);
            forecastday.add(Map.of("date", local.toLocalDate().plusDays(day).toString(),
                    "day", Map.of("maxtemp_c", max, "avgtemp_c", round(max - 3), "condition", condition(max))));
        }
        String name = String.format("%.2f°%s %.2f°%s", Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lon), lon < 0 ? "W" : "E");
        return Map.of("location", Map.of("name", name, "localtime", local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm"))),
                "current", Map.of("temp_c", temp, "wind_kph", round(5 + Math.abs(lat - lon) % 25),
                        "humidity", (int) (30 + Math.abs(lat * 3 + lon) % 60), "condition", condition(temp)),
                "forecast", Map.of("forecastday", forecastday));
    }

    private static Map<String, String> condition(double temp) {
        String text = temp >= 25 ? "Sunny" : temp >= 10 ? "Partly cloudy" : "Cloudy";
        return Map.of("text", text, "icon", "/v1/icons/" + text.toLowerCase().replace(' ', '_') + ".png");
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
