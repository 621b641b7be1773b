/*
 * writeBytes writes the low byte of each char (é becomes 0xe9), and writeShort writes the low byte
 * first, so 0x1234 becomes 0x34 then 0x12.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

public class ScriptReaderTest {

	@Test
	public void writesBytesAndShorts() throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		ScriptReader.writeBytes("AB\u00e9", buf);
		ScriptReader.writeShort(0x1234, buf);
		assertArrayEquals(new byte[] {65, 66, (byte) 0xe9, 0x34, 0x12}, buf.toByteArray());
	}
}
