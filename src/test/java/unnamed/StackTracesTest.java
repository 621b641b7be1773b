/*
 * Checks the stack-trace helpers on an exception with one cause: the full text with the cause,
 * cutting the text to a length, the root cause, dropping frames by prefix, and looking up a line
 * number by class name.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StackTracesTest {

	@Test
	public void tracesCausesAndLines() {
		Exception inner = new IllegalStateException("inner");
		Exception e = new RuntimeException("outer", inner);
		String full = StackTraces.stackTraceToString(e);
		assertTrue(full.startsWith("java.lang.RuntimeException: outer"));
		assertTrue(full.contains("inner"));
		assertEquals(full.substring(0, 40), StackTraces.stackTraceToString(e, 40));
		assertSame(inner, StackTraces.rootCause(e));
		// The CRLF in the input comes out as a plain \n, and the frame starting with java. is
		// dropped.
		assertEquals("E\n\tat a.B(B.java:2)",
				StackTraces.filterStackTrace("E\r\n\tat java.X(X.java:1)\n\tat a.B(B.java:2)", "java."));
		assertEquals(e.getStackTrace()[0].getLineNumber() + 1, StackTraces.lineNumberOf(e, "StackTracesTest", null));
		assertEquals(-1, StackTraces.lineNumberOf(e, "NoSuchClass", null));
	}
}
