// Stands in for the exchange-rate API at https://api.exchangerate.host/ (GET latest?base=&places=).
// Rates come from rates.json (units per one USD); any base is answered with cross rates, the base
// itself at 1. Start it and point the app at it: ExchangeRateServer.start() sets the system
// property exchangeRateBaseUrl that api.exchange.ApiClients reads.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExchangeRateServer {
    public static final Path RATES = Paths.get("stubs/localserver/rates.json");
    private final HttpServer server;

    private ExchangeRateServer(HttpServer server) { this.server = server; }

    /** Starts on a free port of this machine and sets exchangeRateBaseUrl. */
    public static ExchangeRateServer start() throws IOException { return start(0); }

    /** Starts on the given port (0: a free one), e.g. again where a stopped one ran. */
    public static ExchangeRateServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/latest", ExchangeRateServer::latest);
        server.start();
        System.setProperty("exchangeRateBaseUrl", "http://localhost:" + server.getAddress().getPort() + "/");
        return new ExchangeRateServer(server);
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    private static void latest(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        String base = query.getOrDefault("base", "EUR").toUpperCase();
        int places = query.containsKey("places") ? Integer.parseInt(query.get("places")) : 6;
        JsonObject perUsd = new Gson().fromJson(new String(Files.readAllBytes(RATES), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject body = new JsonObject();
        if (!perUsd.has(base)) {
            body.addProperty("success", false);
        } else {
            BigDecimal baseRate = perUsd.get(base).getAsBigDecimal();
            JsonObject rates = new JsonObject();
            for (String code : perUsd.keySet()) {
                BigDecimal rate = perUsd.get(code).getAsBigDecimal().divide(baseRate, places, RoundingMode.HALF_EVEN);
                rates.addProperty(code, new BigDecimal(rate.stripTrailingZeros().toPlainString()));
            }
            body.addProperty("success", true);
            body.addProperty("base", base);
            body.addProperty("date", LocalDate.now().toString());
            body.add("rates", rates);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
