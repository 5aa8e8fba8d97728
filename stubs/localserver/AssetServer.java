// Stands in for the asset host https://assets.example/prod/ that analytics.AssetLoader downloads
// from: GET /<asset> answers the file of that (decoded) name under stubs/localserver/assets, else
// 404. AssetServer.start() sets the system property assetBaseUrl that
// api.exchange.ApiClients reads.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class AssetServer {
    public static final Path ROOT = Paths.get("stubs/localserver/assets");
    private final HttpServer server;

    private AssetServer(HttpServer server) { this.server = server; }

    /** Starts on a free port of this machine and sets assetBaseUrl. */
    public static AssetServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", AssetServer::serve);
        server.start();
        System.setProperty("assetBaseUrl", "http://localhost:" + server.getAddress().getPort() + "/");
        return new AssetServer(server);
    }

    public void stop() { server.stop(0); }

    private static void serve(HttpExchange exchange) throws IOException {
        Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(ROOT) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
