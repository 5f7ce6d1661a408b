// Stand-in for the dummies API at AppComponent's base URL (PostService's GET "posts"), which cannot be reached here: a
// small HTTP server on 127.0.0.1 that answers GET <base>posts with the JSON list it holds ({id, title, body, userId}).
// Alone: java stubs/stubs/net/PostsServer.java 8089, then run with -Digallery.baseUrl=http://127.0.0.1:8089/api/v1/public/mails/
package stubs.net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PostsServer implements AutoCloseable {
    public static final String PATH = "/api/v1/public/mails/";

    /** The posts it serves, as a JSON list. */
    public volatile String posts = "[{\"id\":1,\"title\":\"Welcome\",\"body\":\"First post\",\"userId\":1},"
            + "{\"id\":2,\"title\":\"Albums\",\"body\":\"Second post\",\"userId\":1}]";

    private final HttpServer server;

    /** Port 0 takes a free port. */
    public PostsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH + "posts", exchange -> {
            byte[] body = posts.getBytes(StandardCharsets.UTF_8);
            boolean get = "GET".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(get ? 200 : 405, get ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (get) out.write(body);
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("GET " + new PostsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).baseUrl() + "posts");
    }
}
