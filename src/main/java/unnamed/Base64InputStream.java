/*
 * Wraps a byte stream and Base64-encodes or decodes it on the fly, one output byte per read()
 * call. Option bit 1 selects encoding and bit 8 adds line breaks; the decode table comes from
 * TextCodec for the same options. Each refill pulls one group from the wrapped stream into buffer:
 * 3 raw bytes become 4 characters through TextCodec.encode3to4, or 4 significant characters become
 * up to 3 bytes through TextCodec.decode4to3. read(byte[], int, int) is built on read(), so both
 * share the same buffer position and line count.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class Base64InputStream extends FilterInputStream {

	private boolean encoding;

	private int options;

	private int bufferSize;

	/**
	 * A value of -1 means the buffer is used up and the next read() must refill it first.
	 */
	private int bufferPos;

	private int bufferLength;

	private byte[] buffer;

	private byte[] decodabet;

	private boolean breakLines;

	/**
	 * Counts characters returned since the last line break. Only encoding with line breaks uses
	 * it.
	 */
	private int lineCount;

	public Base64InputStream(InputStream in, final int options) {
		super(in);

		this.options = options;
		this.breakLines = (options & 8) > 0;
		this.encoding = (options & 1) > 0;
		// The buffer holds one group's output: 4 characters when encoding, 3 bytes when decoding.
		this.bufferSize = this.encoding ? 4 : 3;
		this.buffer = new byte[bufferSize];
		this.bufferPos = -1;
		this.lineCount = 0;
		this.decodabet = TextCodec.getDecodabet(options);
	}

	private Base64InputStream(InputStream in) {
		this(in, 0);
	}

	@Override
	public final int read() {
		try {
			if (bufferPos < 0) {
				if (encoding) {
					byte[] b3 = new byte[3];
					int numBinaryBytes = 0;

					// At end of input a short final group still encodes. For example, 5 input
					// bytes give a full group of 3 and then a group of 2, and each group yields 4
					// characters.
					for (int i = 0; i < 3; i++) {
						int b = in.read();

						if (b < 0) {
							break;
						}

						b3[i] = (byte) b;
						numBinaryBytes++;
					}

					if (numBinaryBytes > 0) {
						TextCodec.encode3to4(b3, 0, numBinaryBytes, buffer, 0, options);
						bufferPos = 0;
						bufferLength = 4;
					} else {
						return -1;
					}
				} else {
					byte[] b4 = new byte[4];
					int i = 0;

					for (i = 0; i < 4; i++) {
						int b = 0;

						// Input bytes whose table entry is -5 or lower are skipped and never
						// counted toward the 4. Masking with 0x7f keeps negative or high values
						// inside the 128-entry index range.
						do {
							b = in.read();
						} while ((b >= 0) && (decodabet[b & 0x7f] <= -5));

						if (b < 0) {
							break;
						}

						b4[i] = (byte) b;
					}

					// A clean end before a group starts returns -1. An end after 1 to 3 characters
					// is a partial group and raises an error.
					if (i == 4) {
						bufferLength = TextCodec.decode4to3(b4, 0, buffer, 0, options);
						bufferPos = 0;
					} else if (i == 0) {
						return -1;
					} else {
						throw new IOException("Improperly padded Base64 input.");
					}
				}
			}

			if (bufferPos >= 0) {
				if (bufferPos >= bufferLength) {
					return -1;
				} else if (encoding) {
					// Once 76 characters have been returned (19 groups of 4), a newline is
					// returned instead. The buffer is not consumed, so the pending character comes
					// on the next call.
					if (breakLines && lineCount >= 76) {
						lineCount = 0;
						return '\n';
					} else {
						lineCount++;

						int b = buffer[bufferPos++];

						if (bufferPos >= bufferSize) {
							bufferPos = -1;
						}

						return b & 0xff;
					}
				} else {
					int b = buffer[bufferPos++];

					if (bufferPos >= bufferSize) {
						bufferPos = -1;
					}

					return b & 0xff;
				}
			} else {
				throw new IOException("Error in Base64 code reading stream.");
			}
		} catch (IOException ex) {
			// Rethrows the IOException unchanged even though read() declares no checked
			// exceptions.
			throw sneakyThrow(ex);
		}
	}

	@Override
	public final int read(byte[] dest, int off, int len) {
		int i;
		int b;

		// Returns -1 only if the very first byte hits the end. Otherwise it returns how many bytes
		// were filled, so a len of 0 gives 0.
		for (i = 0; i < len; i++) {
			b = read();
			if (b >= 0) {
				dest[off + i] = (byte) b;
			} else if (i == 0) {
				return -1;
			} else {
				break;
			}
		}
		return i;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
