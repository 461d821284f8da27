// Stand-in for tests: a local HTTP server on 127.0.0.1 that answers the app's Dark Sky forecast
// and Google reverse-geocode requests with values computed from the coordinates and the clock.
// start() also redirects api.darksky.net and maps.google.com URLs to it, so the app's URLs stay.
package com.jalrovan.myapplication.stubs;

import com.sun.net.httpserver.*;
import java.io.IOException;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;

public final class WeatherServer {
    private static final String PORT_PROPERTY = "com.jalrovan.myapplication.stubs.weatherServerPort";
    private static final Map<String, String> SUMMARY = Map.of("clear-day", "Clear", "clear-night", "Clear",
            "rain", "Rain", "snow", "Snow", "sleet", "Sleet", "wind", "Windy", "fog", "Foggy",
            "cloudy", "Overcast", "partly-cloudy-day", "Partly Cloudy", "partly-cloudy-night", "Partly Cloudy");

    /** Starts the server and the URL redirection once per JVM (any class loader); returns the port. */
    public static synchronized int start() {
        synchronized (System.getProperties()) { // one lock shared by all class loaders
            String known = System.getProperty(PORT_PROPERTY);
            if (known != null) return Integer.parseInt(known);
            try {
                // URLs made before the factory is installed keep the JDK's own handlers.
                URL http = new URL("http://127.0.0.1/"), https = new URL("https://127.0.0.1/");
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", WeatherServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> daemon(new Thread(r, "weather-stub"))));
                // The dispatcher thread inherits daemon status from the thread that starts it.
                Thread starter = daemon(new Thread(server::start));
                starter.start();
                starter.join();
                int port = server.getAddress().getPort();
                URL.setURLStreamHandlerFactory(p -> p.equals("http") ? new Redirect(http, http, port)
                        : p.equals("https") ? new Redirect(https, http, port) : null);
                System.setProperty(PORT_PROPERTY, Integer.toString(port));
                return port;
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stand-in weather server did not start", e);
            }
        }
    }

    private static Thread daemon(Thread t) {
        t.setDaemon(true);
        return t;
    }

    /** Sends the two API hosts to the local server; every other URL goes to the JDK's handler. */
    private static final class Redirect extends URLStreamHandler {
        private final URL base, http;
        private final int port;

        Redirect(URL base, URL http, int port) { this.base = base; this.http = http; this.port = port; }

        @Override protected URLConnection openConnection(URL u) throws IOException {
            String host = u.getHost().toLowerCase(Locale.ROOT);
            if (host.equals("api.darksky.net") || host.equals("maps.google.com"))
                return new URL(http, "http://127.0.0.1:" + port + u.getFile()).openConnection();
            return new URL(base, u.toExternalForm()).openConnection(); // same protocol: JDK handler
        }

        @Override protected int getDefaultPort() { return base.getDefaultPort(); }
    }

    private static void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String[] parts = uri.getPath().split("/"); // "", "forecast", key, "lat,lng"
        int status = 200;
        String body;
        try {
            if (parts.length == 4 && parts[1].equals("forecast")) {
                body = forecast(latLng(parts[3]), System.currentTimeMillis() / 1000);
            } else if (uri.getPath().equals("/maps/api/geocode/json")) {
                Matcher m = Pattern.compile("(?:^|&)latlng=([^&]*)").matcher(Objects.toString(uri.getQuery(), ""));
                body = geocode(latLng(m.find() ? m.group(1) : ""));
            } else {
                status = 404;
                body = obj("code", 404, "error", q("no such resource: " + uri.getPath()));
            }
        } catch (IllegalArgumentException e) { // includes NumberFormatException
            status = 400;
            body = obj("code", 400, "error", q("bad coordinates: " + e.getMessage()));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (var out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static double[] latLng(String s) {
        String[] p = s.split(",");
        if (p.length != 2) throw new IllegalArgumentException("expected <lat>,<lng>, got '" + s + "'");
        double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
        if (!(Math.abs(lat) <= 90 && Math.abs(lng) <= 180)) throw new IllegalArgumentException("out of range " + s);
        return new double[] {lat, lng};
    }

    /** Google reverse-geocode answer for the nearest place; the types text must stay exact. */
    private static String geocode(double[] ll) {
        Places.Place p = Places.nearest(ll[0], ll[1]);
        String city = obj("long_name", q(p.name()), "short_name", q(p.name()),
                "types", "[\"locality\",\"political\"]");
        String country = obj("long_name", q(p.country()), "short_name", q(p.code()),
                "types", "[\"country\",\"political\"]");
        String result = obj("address_components", "[" + city + "," + country + "]", "formatted_address", q(p.label()));
        return obj("results", "[" + result + "]", "status", q("OK"));
    }

    /** Dark Sky forecast: currently, 48 hourly points from this hour, 8 days from today 00:00 UTC. */
    private static String forecast(double[] ll, long now) {
        double lat = ll[0], lng = ll[1];
        StringJoiner hours = new StringJoiner(",", "[", "]"), days = new StringJoiner(",", "[", "]");
        for (int i = 0; i < 48; i++) hours.add(new Hour(lat, lng, now / 3600 * 3600 + i * 3600L).json());
        for (int d = 0; d < 8; d++) days.add(day(lat, lng, now / 86400 * 86400 + d * 86400L));
        Hour current = new Hour(lat, lng, now);
        String today = new Hour(lat, lng, now / 86400 * 86400 + Math.round((12 - lng / 15) * 3600)).icon;
        int offset = (int) Math.round(lng / 15); // Etc/GMT zone names have the sign reversed
        return obj("latitude", lat, "longitude", lng, "offset", offset,
                "timezone", q(offset == 0 ? "Etc/GMT" : "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset)),
                "currently", current.json(),
                "hourly", obj("summary", q(SUMMARY.get(current.icon) + " starting this hour."),
                        "icon", q(current.icon), "data", hours.toString()),
                "daily", obj("summary", q(SUMMARY.get(today) + " today."), "icon", q(today), "data", days.toString()));
    }

    /** One day's point: the noon weather, with the extremes at 03:00 and 15:00 local solar time. */
    private static String day(double lat, double lng, long day0) {
        long solarNoon = day0 + Math.round((12 - lng / 15) * 3600);
        Hour noon = new Hour(lat, lng, solarNoon);
        Hour cold = new Hour(lat, lng, solarNoon - 9 * 3600), warm = new Hour(lat, lng, solarNoon + 3 * 3600);
        // Day length from the sun's declination; the moon phase counts from the new moon of 2000-01-06.
        int doy = LocalDate.ofEpochDay(day0 / 86400).getDayOfYear();
        double decl = Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + doy) / 365.0));
        double cosH = Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(lat)) * Math.tan(decl)));
        long half = Math.round(Math.toDegrees(Math.acos(cosH)) / 15 * 3600);
        double moon = ((day0 / 86400.0 - 10962.76) / 29.530588) % 1;
        return obj("time", day0, "summary", q(SUMMARY.get(noon.icon) + " throughout the day."), "icon", q(noon.icon),
                "temperatureMin", Math.min(cold.temp, warm.temp), "temperatureMax", Math.max(cold.temp, warm.temp),
                "apparentTemperatureMin", Math.min(cold.apparent, warm.apparent),
                "apparentTemperatureMax", Math.max(cold.apparent, warm.apparent),
                "humidity", noon.humidity, "windSpeed", noon.wind, "windBearing", noon.bearing,
                "visibility", noon.visibility, "pressure", noon.pressure, "ozone", noon.ozone, "dewPoint", noon.dew,
                "cloudCover", noon.cloud, "sunriseTime", solarNoon - half, "sunsetTime", solarNoon + half,
                "moonPhase", moon < 0 ? moon + 1 : moon);
    }

    /** The weather at one moment, in imperial units (Fahrenheit, mph, miles, millibars). */
    private static final class Hour {
        final long time;
        final String icon;
        final int bearing;
        final double temp, apparent, humidity, wind, visibility, pressure, ozone, dew, cloud;

        Hour(double lat, double lng, long t) {
            time = t;
            long hr = t / 3600;
            double solar = ((t % 86400) / 3600.0 + lng / 15 + 48) % 24; // local solar hour
            int doy = LocalDate.ofEpochDay(t / 86400).getDayOfYear(); // warmest mid-July in the north
            double season = Math.cos(2 * Math.PI * (doy - 196) / 365.0)
                    * Math.signum(lat) * Math.min(1, Math.abs(lat) / 45);
            double w = noise(lat, lng, hr / 6, 1); // the weather type holds for six-hour blocks
            boolean wet = w < 0.15, foggy = w >= 0.15 && w < 0.22, windy = w >= 0.22 && w < 0.28;
            temp = 84 - 0.55 * Math.abs(lat) + 14 * season + 9 * Math.cos(2 * Math.PI * (solar - 15) / 24)
                    + 4 * (noise(lat, lng, hr, 2) - 0.5) - (wet ? 4 : 0);
            String dayNight = solar >= 6 && solar < 18 ? "day" : "night";
            icon = wet ? (temp < 30 ? "snow" : temp < 36 ? "sleet" : "rain") : foggy ? "fog" : windy ? "wind"
                    : w < 0.45 ? "cloudy" : w < 0.7 ? "partly-cloudy-" + dayNight : "clear-" + dayNight;
            cloud = 1 - w;
            humidity = Math.min(1, 0.35 + 0.35 * noise(lat, lng, hr, 3) + (wet || foggy ? 0.25 : 0));
            wind = 2 + 10 * noise(lat, lng, hr, 4) + (windy ? 18 : 0);
            bearing = (int) (360 * noise(lat, lng, hr / 6, 5));
            visibility = foggy ? 0.6 : wet ? 4 : 10 - 2 * noise(lat, lng, hr, 6);
            pressure = 1000 + 30 * noise(lat, lng, hr / 12, 7) - (wet ? 6 : 0);
            ozone = 260 + 80 * noise(lat, lng, hr / 24, 8);
            dew = temp - (1 - humidity) * 36;
            apparent = temp < 50 ? temp - 0.7 * wind : temp > 80 ? temp + 15 * (humidity - 0.4) : temp;
        }

        String json() {
            return obj("time", time, "summary", q(SUMMARY.get(icon)), "icon", q(icon), "temperature", temp,
                    "apparentTemperature", apparent, "humidity", humidity, "windSpeed", wind,
                    "windBearing", bearing, "visibility", visibility, "pressure", pressure, "ozone", ozone,
                    "dewPoint", dew, "cloudCover", cloud);
        }
    }

    /** Deterministic value in [0, 1) from the place, a time bucket and a salt. */
    private static double noise(double lat, double lng, long bucket, int salt) {
        long seed = (Double.doubleToLongBits(lat) * 31 + Double.doubleToLongBits(lng)) * 1_000_003 + bucket * 64 + salt;
        return new SplittableRandom(seed).nextDouble();
    }

    /** A JSON object from key/value pairs: doubles are rounded to 2 places, strings are raw JSON. */
    private static String obj(Object... kv) {
        StringJoiner j = new StringJoiner(",", "{", "}");
        for (int i = 0; i < kv.length; i += 2) {
            String v = kv[i + 1] instanceof Double d
                    ? BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                    : String.valueOf(kv[i + 1]);
            j.add(q((String) kv[i]) + ":" + v);
        }
        return j.toString();
    }

    /** A JSON string literal (control characters become spaces). */
    private static String q(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"").replaceAll("\\p{Cntrl}", " ") + '"';
    }
}
