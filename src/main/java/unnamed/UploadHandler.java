/*
 * Stores an uploaded file sent in the query string. The "file" parameter is decoded as URL-safe
 * Base64 and written under the images directory using the "fileName" parameter, then the text
 * "success" is returned. Names that would resolve outside images, or to images itself, get a 403
 * with no body.
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;

final class UploadHandler implements HttpHandler {

    private SimpleServer owner;


    /**
     * @param server SimpleServer
     */
    UploadHandler(final SimpleServer server) {
        owner = server;
    }


    @Override
    public final void handle(final HttpExchange httpExchange) {
        try {
            final String path = SimpleServer.requestPath(httpExchange);
            final QueryParams params = QueryParams.parse(path);
            final String filestring = params.get("file");

            final byte[] bytes = Base64.getUrlDecoder().decode(filestring);

            final String filename = params.get("fileName");
            final Path base = Paths.get("images").normalize();
            // Normalizing collapses ".." segments, for example "../x.png" becomes "x.png", which
            // does not start with "images" and is rejected below.
            final Path outpath = Paths.get("images", filename).normalize();
            if (!outpath.startsWith(base) || outpath.equals(base)) {
                httpExchange.sendResponseHeaders(403, -1);
                httpExchange.close();
                return;
            }

            // Creates the subdirectories of nested names such as "a/b.png"; the parent is never
            // null because the path lies strictly inside images.
            Files.createDirectories(outpath.getParent());
            final FileOutputStream writeout = new FileOutputStream(outpath.toString());
            try {
                writeout.write(bytes);
            } finally {
                writeout.close();
            }

            final String s = "success";
            // The length equals the byte count here because "success" is plain ASCII.
            httpExchange.sendResponseHeaders(200, s.length());

            final OutputStream out = httpExchange.getResponseBody();
            out.write(s.getBytes());

            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServerException(e);
        }
    }

}
