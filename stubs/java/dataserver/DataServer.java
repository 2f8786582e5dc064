package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's data server, which can't be had here: GET /data/getOssUrlByDataId?dataId=ID
 * answers code 10000 with the url of ID's object when dataFolder holds ID.json, else another code
 * with a message; GET /oss/NAME serves dataFolder/NAME. The app reaches it by Java's proxy settings
 * (http.proxyHost 127.0.0.1, http.proxyPort the port), so its host names stay as given.
 * Arguments: the data folder (stubs/data) and the port (0 takes a free one).
 */
public class DataServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("data server on port " + server.getAddress().getPort());
    }

    public static HttpServer start(File dataFolder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/getOssUrlByDataId", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String id = query == null ? "" : query.replaceFirst("^.*dataId=([^&]*).*$", "$1");
            String json = new File(dataFolder, id + ".json").isFile()
                    ? "{\"code\":10000,\"msg\":\"\",\"data\":\"http://resource.example/oss/" + id + ".json\"}"
                    : "{\"code\":40004,\"msg\":\"数据不存在: " + id + "\",\"data\":null}";
            send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/oss/", exchange -> {
            File file = new File(dataFolder, new File(exchange.getRequestURI().getPath()).getName());
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
