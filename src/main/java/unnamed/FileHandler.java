/*
 * Serves the file named by the request path, resolved against the working directory, as a 200
 * response with its length as Content-Length. Anything that is not a regular file, directories
 * included, gets a 404 with no body.
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

final class FileHandler implements HttpHandler {

    private SimpleServer owner;


    /**
     * @param server SimpleServer
     */
    FileHandler(final SimpleServer server) {
        owner = server;
    }


    @Override
    public final void handle(final HttpExchange httpExchange) {
        try {
            final String path = SimpleServer.requestPath(httpExchange);
            System.out.println("SimpleServer: handling request: " + path);

            final File file = new File(path);
            // isFile is false both for missing paths and for directories, so both end up here.
            if (!file.isFile()) {
                // A length of -1 tells the server that the response has no body.
                httpExchange.sendResponseHeaders(404, -1);
                httpExchange.close();
                return;
            }
            httpExchange.sendResponseHeaders(200, file.length());

            final OutputStream out = httpExchange.getResponseBody();

            try {
                Files.copy(file.toPath(), out);
            } finally {
                // Closing in finally ends the exchange even when the copy fails partway.
                httpExchange.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServerException(e);
        }
    }




}
