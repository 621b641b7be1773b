/*
 * Checks that LimitedPrintStream throws OutputLimitException once its output limit is reached.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class LimitedPrintStreamTest {

	@Test
	public void printingPastTheLimitThrows() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		LimitedPrintStream out = new LimitedPrintStream(buf);
		int calls = 0;
		try {
			while (calls < 10000) {
				// Each call writes exactly one byte, a single digit.
				out.printf("%d", calls % 10);
				calls++;
			}
			fail();
		} catch (OutputLimitException expected) {
		}
		// at most 4999 calls get through; the call that throws writes nothing
		assertEquals(4999, calls);
		// The buffer holds one byte per call that got through.
		assertEquals(calls, buf.size());
		try {
			// A fresh stream also throws on a single println longer than the limit.
			new LimitedPrintStream(buf).println("x".repeat(50000));
			fail();
		} catch (OutputLimitException expected) {
		}
	}
}
