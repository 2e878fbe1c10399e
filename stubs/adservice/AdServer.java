package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's ad-config and promo server (not available): on 127.0.0.1 it answers
 * getalladswithadid.php with the JSON file it is given ("{server}" in it becomes its own URL),
 * counts the updatedownloadcount.php posts, and serves the other files beside the JSON
 * (the privacy page, icons).
 */
public class AdServer {
    private final HttpServer server;
    private final File json;
    private final AtomicInteger downloadCount = new AtomicInteger();

    public AdServer(File json) throws IOException {
        this.json = json;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/prank_adservice/";
    }

    public int downloadCount() {
        return downloadCount.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File file = new File(json.getParentFile(), name);
        int status = 200;
        byte[] body;
        if (name.equals("getalladswithadid.php")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            body = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)
                    .replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
        } else if (name.equals("updatedownloadcount.php")) {
            downloadCount.incrementAndGet();
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            body = "{\"success\":1}".getBytes(StandardCharsets.UTF_8);
        } else if (!name.isEmpty() && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            body = "Not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
