package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;
import java.util.Comparator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Real requests on 127.0.0.1; run from the repo root, which has no images/ of its own. */
public class SimpleServerTest {

    /**
     * Resolved against the working directory, like the server's file paths.
     */
    private final Path images = Paths.get("images");
    /**
     * Recorded before any test runs, so cleanup removes images/ only when a test created it.
     */
    private final boolean hadImages = Files.exists(images);
    private SimpleServer server;

    @Before
    public void start() throws Exception {
        // Port 0 asks for any free port; the test reads it back through getPort.
        server = new SimpleServer("127.0.0.1", 0, () -> "count=3 sum=12");
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.stop();
        if (!hadImages && Files.exists(images)) {
            // Deleting in reverse order removes files before their directories.
            Files.walk(images).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    private HttpResponse<byte[]> get(String path) throws Exception {
        // Each request gets a 10-second timeout.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + server.getPort() + path)).timeout(Duration.ofSeconds(10)).build(),
                HttpResponse.BodyHandlers.ofByteArray());
    }

    @Test(timeout = 30000)
    public void dataSendsTheProvidersValue() throws Exception {
        // The query string does not change the reply, which is the supplier's text.
        HttpResponse<byte[]> r = get("/data?x=1");
        assertEquals(200, r.statusCode());
        assertEquals("count=3 sum=12", new String(r.body()));
    }

    @Test(timeout = 30000)
    public void fileSendsTheFileOr404() throws Exception {
        // pom.xml is served from the working directory byte for byte; an absent file gives 404.
        HttpResponse<byte[]> r = get("/pom.xml");
        assertEquals(200, r.statusCode());
        assertArrayEquals(Files.readAllBytes(Paths.get("pom.xml")), r.body());
        assertEquals(404, get("/no-such-file.txt").statusCode());
    }

    @Test(timeout = 30000)
    public void faviconSendsTheIconOr404() throws Exception {
        // The icon file is named faveicon.ico, and requests for /favicon.ico are answered from it.
        Path icon = images.resolve("faveicon.ico");
        assertFalse(Files.exists(icon));
        // With no icon present, the request gets 404.
        assertEquals(404, get("/favicon.ico").statusCode());
        Files.createDirectories(images);
        Files.write(icon, new byte[] {0, 0, 1, 0});
        try {
            HttpResponse<byte[]> r = get("/favicon.ico");
            assertEquals(200, r.statusCode());
            assertArrayEquals(new byte[] {0, 0, 1, 0}, r.body());
        } finally {
            // Deleted in finally so the other tests start without an icon.
            Files.delete(icon);
        }
    }

    @Test(timeout = 30000)
    public void uploadWritesIntoImagesAndRefusesOtherPlaces() throws Exception {
        // The URL-safe encoder keeps the value usable in a query string.
        String file = Base64.getUrlEncoder().encodeToString("hello?>".getBytes());
        HttpResponse<byte[]> r = get("/upload?fileName=t-up.txt&file=" + file);
        assertEquals("success", new String(r.body()));
        assertEquals("hello?>", new String(Files.readAllBytes(images.resolve("t-up.txt"))));
        // A name that leaves images/ through ".." is refused with 403, and nothing is written to
        // the parent directory.
        assertEquals(403, get("/upload?fileName=../t-up.txt&file=" + file).statusCode());
        assertFalse(Files.exists(Paths.get("t-up.txt")));
    }
}
