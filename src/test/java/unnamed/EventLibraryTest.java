/*
 * Covers three libraries. ResourceLoader2 finds files on disk, on the class path and inside a jar,
 * and throws ServerException when nothing matches. EventSource passes each fired argument to its
 * subscribers, and a FilledFigure notifies observers on each change. ControlController.commit
 * writes its trace to System.err only while DebugLog.enabled is set.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Test;

public class EventLibraryTest {
    /**
     * Opens the first match, reads one line, and closes the stream through try-with-resources.
     */
    static String firstLine(String name) throws Exception {
        try (InputStream in = ResourceLoader2.findResource(name).openStream()) {
            return new Scanner(in).nextLine();
        }
    }

    /** Resources load from disk or the class path, events reach every subscriber. */
    @Test
    public void resourcesLoadAndEventsArrive() throws Exception {
        // README.md is looked up relative to the working directory; the second lookup expects a
        // backslash-separated path to resolve as well.
        assertEquals("# unnamed", firstLine("README.md"));
        assertEquals("package unnamed;", firstLine("src\\test\\java\\unnamed\\EventLibraryTest.java"));
        // A class file is found on the class path by its resource name.
        assertTrue(ResourceLoader2.resourceExists("unnamed/EventLibraryTest.class"));
        assertFalse(ResourceLoader2.resourceExists("no/such.file"));
        try {
            ResourceLoader2.findResource("no/such.file");
            fail();
        } catch (ServerException expected) {
        }

        EventSource clicks = new EventSource("clicks");
        List<String> heard = new ArrayList<>();
        // The first subscriber also records the source, whose text is "clicks".
        clicks.subscribe((source, arg) -> heard.add("one " + source + " " + arg));
        clicks.subscribe((source, arg) -> heard.add("two " + arg));
        clicks.fire("x");
        clicks.fire(null);
        // Subscribers are called in reverse order of subscription, and a null argument is passed
        // through unchanged.
        assertEquals("[two x, one clicks x, two null, one clicks null]", heard.toString());

        FilledFigure figure = new FilledFigure(1, 2);
        List<Object> changed = new ArrayList<>();
        figure.changes.addObserver((source, arg) -> changed.add(arg));
        figure.setOffset(3, 4);
        figure.setFilled(true);
        figure.scale(2);
        // Each of the three changes notifies once, and scale passes the figure itself as the
        // argument.
        assertEquals(3, changed.size());
        assertSame(figure, changed.get(2));
    }

    /** From a jar too, a missing resource throws ServerException, not null. */
    @Test
    public void missingResourceThrowsWhenLoadedFromAJar() throws Exception {
        // A jar holding only these three classes lets ResourceLoader2 run as if loaded from a jar.
        File jar = File.createTempFile("loader", ".jar");
        jar.deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
            for (String name : new String[] {"ResourceLoader2", "JarLocator", "ServerException"}) {
                out.putNextEntry(new JarEntry("unnamed/" + name + ".class"));
                out.write(ResourceLoader2.class.getResourceAsStream(name + ".class").readAllBytes());
            }
        }
        // The platform loader is the parent, so the classes come from the jar and not from the
        // test class path.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, ClassLoader.getPlatformClassLoader())) {
            loader.loadClass("unnamed.ResourceLoader2").getMethod("findResource", String.class).invoke(null, "no/such.file");
            fail();
        } catch (InvocationTargetException expected) {
            // Reflection wraps the thrown exception, and the class is compared by name because
            // ServerException loaded from the jar is a different class from the test's own.
            assertEquals("unnamed.ServerException", expected.getCause().getClass().getName());
        }
    }

    @Test(timeout = 10000)
    public void commitWalksTheWholeChain() {
        // The chain is first, then a node pointing at second, then a node pointing at a third
        // controller.
        ControlController first = new ControlController(), second = new ControlController();
        first.setNode(new ControlNode(second));
        second.setNode(new ControlNode(new ControlController()));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.err is redirected so the debug output can be read.
        System.setErr(new PrintStream(log, true));
        try {
            // The first commit runs with logging off and the second with it on, so only the second
            // commit writes.
            first.commit();
            DebugLog.enabled = true;
            first.commit();
        } finally {
            DebugLog.enabled = false;
            System.setErr(err);
        }
        // \R splits on any line break, including CRLF.
        String[] lines = log.toString().trim().split("\\R");
        // Three lines, matching the three controllers in the chain.
        assertEquals(3, lines.length);
        assertEquals("TControlController.commit(): called [unnamed.ControlController]", lines[2]);
    }
}
