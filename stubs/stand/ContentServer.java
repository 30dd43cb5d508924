// Stand-in for the app's content server (law page pictures at <lawFolder>/images/<name>.png, the
// database download db_paid.zip; not served here): a local HTTP server on 127.0.0.1 serving the files
// of a folder, 404 for a missing file.
package stand;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContentServer {
    public final File folder;
    private HttpServer server;

    public ContentServer(File folder) {
        this.folder = folder;
    }

    // Returns the base URL "http://127.0.0.1:<port>/"; the port is chosen by the system.
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Repeated slashes (a base URL ending in "/" joined to a path starting with one) are collapsed
        // in the raw target first: a target starting with "//" would otherwise read as a host name.
        String target = exchange.getRequestURI().toString().replaceFirst("\\?.*", "");
        String path = URI.create(target.replaceAll("/+", "/")).getPath();
        File file = new File(folder, path);
        try (OutputStream out = exchange.getResponseBody()) {
            if (file.isFile()) {
                // -1 sends "Content-Length: 0" for an empty file (0 would mean a chunked body).
                exchange.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
                Files.copy(file.toPath(), out);
            } else {
                byte[] body = "Not Found".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(404, body.length);
                out.write(body);
            }
        }
    }
}
