/*
 * Serves one icon file from a fixed path relative to the working directory, streaming its bytes
 * with a 200 status, or sending 404 with no body when the file is absent.
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

final class FaviconHandler implements HttpHandler {

    private SimpleServer owner;


    /**
     * @param server SimpleServer
     */
    FaviconHandler(final SimpleServer server) {
        owner = server;
    }


    @Override
    public final void handle(final HttpExchange httpExchange) {
        try {
            final File file = new File("images/faveicon.ico");
            if (file.exists()) {
                // The file length is sent as Content-Length before any bytes are copied, so the
                // length must be known up front.
                httpExchange.sendResponseHeaders(200, file.length());

                final OutputStream out = httpExchange.getResponseBody();

                Files.copy(file.toPath(), out);

                // Closing the response body stream also finishes the exchange.
                out.close();
            }
            else {
                httpExchange.sendResponseHeaders(404, -1);
                httpExchange.close();
            }
        } catch (IOException e) {
            throw new ServerException(e);
        }
    }

}
