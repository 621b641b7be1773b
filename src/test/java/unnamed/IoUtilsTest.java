/*
 * Round-trips a large UTF-8 text through writeFile and readFile and checks byte conversion,
 * path-name helpers, and the lookup of the current, input and output directories under a temporary
 * user.dir.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import org.junit.Test;

public class IoUtilsTest {

	@Test
	public void filesDirectoriesAndNames() throws IOException {
		File dir = Files.createTempDirectory("io").toFile();
		// About 14,000 characters with a non-ASCII letter exercise buffering and the character
		// encoding.
		String text = "line é\n".repeat(2000);
		String f = new File(dir, "t.txt").getPath();
		IoUtils.writeFile(text, f);
		assertEquals(text, IoUtils.readFile(f));
		try {
			// Writing into a directory that does not exist throws ServerException.
			IoUtils.writeFile(text, new File(dir, "missing/t.txt").getPath());
			fail();
		} catch (ServerException expected) {
		}
		InputStream bytes = new ReaderInputStream(new StringReader("a\u0141"));
		assertEquals('a', bytes.read());
		assertEquals(0x41, bytes.read());
		assertEquals(-1, bytes.read());
		assertEquals("a\nb", IoUtils.readStream(new ByteArrayInputStream("a\nb".getBytes())));
		// The extension is the text after the last dot; stripExtension leaves a dot in a directory
		// name alone.
		assertEquals("gz", IoUtils.getExtension(new File("/x/a.tar.gz")));
		assertEquals("/x/a.tar", IoUtils.stripExtension("/x/a.tar.gz"));
		assertEquals("/my.dir/file", IoUtils.stripExtension("/my.dir/file"));
		assertEquals("/my.dir/", IoUtils.parentPathOf("/my.dir/file"));
		assertEquals("file", IoUtils.baseName("/my.dir/file"));
		String old = System.getProperty("user.dir");
		try {
			System.setProperty("user.dir", dir.getPath());
			assertEquals(dir.getPath(), IoUtils.currentDirectory());
			new File(dir, "output").mkdir();
			new File(dir, "res/input").mkdirs();
			// With user.dir set, the input directory is found at res/input and the output
			// directory at output.
			assertEquals(new File(dir, "res/input"), IoUtils.findInputDirectory());
			assertEquals(new File(dir, "output"), IoUtils.findOutputDirectory());
		} finally {
			System.setProperty("user.dir", old);
		}
	}
}
