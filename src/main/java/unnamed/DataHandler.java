/*
 * Answers an HTTP request with the string form of the value from the owning server's provider, as
 * a 200 response. The request path is parsed as query parameters, but the result is not used. Any
 * IOException is printed and rethrown as a ServerException.
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

final class DataHandler implements HttpHandler {

    private SimpleServer owner;


    /**
     * @param server SimpleServer
     */
    DataHandler(final SimpleServer server) {
        owner = server;
    }


    @Override
    public final void handle(final HttpExchange httpExchange) {
        try {
            final String path = SimpleServer.requestPath(httpExchange);
            QueryParams.parse(path);

            final Object value;
            if (owner.provider != null) {
                value = owner.provider.getValue();
            }
            else {
                value = null;
            }

            // String.valueOf turns a null value, including the no-provider case, into the four
            // characters "null".
            final String s = String.valueOf(value);

            System.out.println("SimpleServer: sending response: " + s);

            // The header length must be the byte count from getBytes, not the character count,
            // because multi-byte characters would make them differ.
            final byte[] bytes = s.getBytes();
            httpExchange.sendResponseHeaders(200, bytes.length);

            final OutputStream out = httpExchange.getResponseBody();
            try {
                out.write(bytes);
            } finally {
                // Closing in finally ends the exchange even when the write fails.
                httpExchange.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServerException(e);
        }
    }

}
