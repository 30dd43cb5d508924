// Stand-in for the licence server's AppSeller API (GetUserLogin, GetRegistration, GetReviewer,
// GetVerification, GetFirstAppData; not served here): a local HTTP server on 127.0.0.1 that refuses
// every request with HTTP 400 and the body "Invalid Request". requests lists the paths it was asked for.
package stand;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LicenceServer {
    private HttpServer server;
    public final List<String> requests = new CopyOnWriteArrayList<>();

    // Returns the base URL "http://127.0.0.1:<port>/"; the port is chosen by the system.
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::refuse);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void refuse(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        byte[] body = "Invalid Request".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(400, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
