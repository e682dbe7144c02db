// Stand-in for the media API the Twitter screen calls (https://media-api.example/v2/index.php,
// whose real server cannot be had). GET /v2/index.php?id=<tweet id> answers
// {"videos":[{"type":..,"url":..}]} listing the files in its folder named <id>.<ext> or
// <id>_<anything>.<ext>, smallest first ("image" for .jpg/.jpeg/.png, else "video"); each file is
// served at /media/<name>. It binds 127.0.0.1 only.
// Run: java stubs/mediaapi/MediaApiServer.java <folder> [port, default 8089] [minutes, default 10]
package mediaapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class MediaApiServer {
    private final HttpServer server;
    private final File folder;

    public MediaApiServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v2/index.php", this::answer);
        server.createContext("/media/", this::serve);
        server.start();
    }

    /** The API URL; the app reaches it with its "server" setting at this server's address. */
    public String url() {
        return base() + "/v2/index.php";
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String id = "";
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("id=")) id = pair.substring(3);
        }
        List<File> media = new ArrayList<>();
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            String name = f.getName();
            if (!id.isEmpty() && f.isFile() && (name.startsWith(id + ".") || name.startsWith(id + "_"))) media.add(f);
        }
        media.sort(Comparator.comparingLong(File::length));
        StringBuilder json = new StringBuilder("{\"videos\":[");
        for (File f : media) {
            String name = f.getName().toLowerCase();
            boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
            if (json.charAt(json.length() - 1) == '}') json.append(',');
            json.append("{\"type\":\"").append(image ? "image" : "video").append("\",\"url\":\"")
                    .append(base()).append("/media/").append(f.getName().replace("\\", "\\\\").replace("\"", "\\\"")).append("\"}");
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        File f = new File(folder, exchange.getRequestURI().getPath().substring("/media/".length()));
        if (f.isFile() && f.getParentFile().equals(folder)) {
            send(exchange, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        MediaApiServer server = new MediaApiServer(new File(args[0]).getAbsoluteFile(), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Media API stand-in at " + server.url() + " serving " + args[0]);
        Thread.sleep((args.length > 2 ? Long.parseLong(args[2]) : 10) * 60_000L);
        server.stop();
    }
}
