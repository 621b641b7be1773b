/*
 * Checks Base64OutputStream and Base64InputStream against java.util.Base64. The option 1 encodes,
 * 0 decodes, and 9 encodes with line breaks. Each case runs through both the writing stream and
 * the reading stream, including the malformed inputs each must reject.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Base64;
import java.util.Random;
import org.junit.Test;

public class Base64StreamsTest {

	/**
	 * The data is written through the encoding stream; close is what flushes the final partial
	 * group.
	 */
	static byte[] viaOut(byte[] b, int opt) throws IOException {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		Base64OutputStream s = new Base64OutputStream(o, opt);
		s.write(b);
		s.close();
		return o.toByteArray();
	}

	/**
	 * The reading stream transforms the bytes as they are read.
	 */
	static byte[] viaIn(byte[] b, int opt) throws IOException {
		return new Base64InputStream(new ByteArrayInputStream(b), opt).readAllBytes();
	}

	@Test
	public void encodeAndDecodeLikeJdk() throws IOException {
		byte[] data = new byte[100];
		new Random(1).nextBytes(data);
		// The lengths cover every remainder mod 3. For example, 1 and 100 leave remainder 1 and
		// get two '=', 2 gets one '=', and 0 and 3 get none.
		for (int n : new int[] {0, 1, 2, 3, 100}) {
			byte[] b = java.util.Arrays.copyOf(data, n);
			String jdk = Base64.getEncoder().encodeToString(b);
			assertEquals(jdk, new String(viaOut(b, 1)));
			assertEquals(jdk, new String(viaIn(b, 1)));
			assertArrayEquals(b, viaOut(jdk.getBytes(), 0));
			assertArrayEquals(b, viaIn(jdk.getBytes(), 0));
		}
		// bit 8: a newline after 76 characters; MIME text (CRLF breaks) decodes
		String mime = Base64.getMimeEncoder().encodeToString(data);
		// The MIME encoder breaks lines with CRLF; the streams break them with "\n" only.
		assertEquals(mime.replace("\r\n", "\n"), new String(viaOut(data, 9)));
		assertEquals(mime.replace("\r\n", "\n"), new String(viaIn(data, 9)));
		assertArrayEquals(data, viaOut(mime.getBytes(), 0));
		assertArrayEquals(data, viaIn(mime.getBytes(), 0));
	}

	@Test
	public void badInputFails() throws IOException {
		// cut mid-group, '=' inside a group
		for (String bad : new String[] {"QUJ", "Q===", "QQ=A"}) {
			for (boolean in : new boolean[] {true, false}) {
				try {
					if (in) {
						viaIn(bad.getBytes(), 0);
					} else {
						viaOut(bad.getBytes(), 0);
					}
					// Reached only when no IOException was thrown.
					fail(bad + (in ? " in" : " out"));
				} catch (IOException expected) {
				}
			}
		}
		// an invalid character: the writing stream refuses it, the reading one skips it
		assertArrayEquals("ABC".getBytes(), viaIn("QU!JD".getBytes(), 0));
		try {
			viaOut("QU!JD".getBytes(), 0);
			fail();
		} catch (IOException expected) {
		}
	}
}
