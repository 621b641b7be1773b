package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * A small HTTP server on the caller's host and port: /data answers the caller's ValueProvider's
 * value, /favicon.ico sends images/faveicon.ico, /upload?fileName=f&amp;file=BASE64 saves a file
 * into images/, and any other path sends that file from the working directory.
 */
public final class SimpleServer {

    final ValueProvider provider;
    private final HttpServer server;

    public SimpleServer(String host, int port, ValueProvider provider) throws IOException {
        this.provider = provider;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", new FileHandler(this));
        server.createContext("/data", new DataHandler(this));
        server.createContext("/favicon.ico", new FaviconHandler(this));
        server.createContext("/upload", new UploadHandler(this));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The port the server listens on (the one chosen when 0 was asked for). */
    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The request's path and query, without the leading "/". */
    static String requestPath(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return exchange.getRequestURI().getPath().substring(1) + (query == null ? "" : "?" + query);
    }
}
