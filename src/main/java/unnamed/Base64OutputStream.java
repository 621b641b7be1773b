/*
 * Base64-encodes or decodes bytes on their way to a wrapped stream. write(int) fills a 3-byte
 * group when encoding or a 4-character group when decoding, and writes the converted group as soon
 * as it is full. close() flushes a partial group first. While suspended, bytes pass through
 * unchanged, and suspending flushes any pending group first.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends FilterOutputStream {

	private boolean encoding;
	private int bufferSize;
	private int bufferPos;
	private int lineLength;
	private boolean breakLines;
	private byte[] buffer;
	private byte[] outBuffer;
	/**
	 * When true, bytes bypass the codec and go straight to the wrapped stream.
	 */
	private boolean suspended;
	private int options;
	private byte[] decodabet;

	public Base64OutputStream(OutputStream out, final int options) {
		super(out);

		this.breakLines = (options & 8) != 0;
		this.encoding = (options & 1) != 0;
		// Groups are 3 raw bytes when encoding and 4 Base64 characters when decoding, the reverse
		// of the input stream.
		this.bufferSize = this.encoding ? 3 : 4;
		this.buffer = new byte[bufferSize];
		this.bufferPos = 0;
		this.lineLength = 0;
		this.suspended = false;
		this.outBuffer = new byte[4];
		this.options = options;
		this.decodabet = TextCodec.getDecodabet(options);
	}

	private Base64OutputStream(OutputStream out) {
		// With no options given, the stream defaults to option 1, which is encoding.
		this(out, 1);
	}

	@Override
	public final void write(int b) throws IOException {
		if (suspended) {
			out.write(b);
		} else if (encoding) {
			buffer[bufferPos++] = (byte) b;

			if (bufferPos >= bufferSize) {
				out.write(TextCodec.encodeBuffer(outBuffer, buffer, bufferSize, options));
				// Each full group adds 4 characters, so a newline follows every 19 groups, when 76
				// is reached.
				lineLength += 4;

				if (breakLines && lineLength >= 76) {
					out.write('\n');
					lineLength = 0;
				}

				bufferPos = 0;
			}
		} else if (decodabet[b & 0x7f] > -5) {
			buffer[bufferPos++] = (byte) b;

			if (bufferPos >= bufferSize) {
				int len = TextCodec.decode4to3(buffer, 0, outBuffer, 0, options);
				out.write(outBuffer, 0, len);

				bufferPos = 0;
			}
		} else if (decodabet[b & 0x7f] != -5) {
			throw new IOException("Invalid character in Base64 data.");
		}
	}

	@Override
	public final void write(byte[] theBytes, int off, int len) throws IOException {
		if (suspended) {
			out.write(theBytes, off, len);
		} else {
			for (int i = 0; i < len; i++) {
				write(theBytes[off + i]);
			}
		}
	}

	private void flushBuffer() throws IOException {
		// When encoding, a leftover group of 1 or 2 bytes is still encoded. When decoding, 1 to 3
		// leftover characters cannot form a group and raise an error.
		if (bufferPos > 0) {
			if (encoding) {
				out.write(TextCodec.encodeBuffer(outBuffer, buffer, bufferPos, options));
				bufferPos = 0;
			} else {
				throw new IOException("Base64 input not properly padded.");
			}
		}
	}

	@Override
	public final void close() {
		try {
			flushBuffer();
			super.close();

			// Clearing the buffer and the wrapped stream means any later write fails.
			buffer = null;
			out = null;
		} catch (IOException ex) {
			throw sneakyThrow(ex);
		}
	}

	private void suspendEncoding() throws IOException {
		flushBuffer();
		this.suspended = true;
	}

	private void resumeEncoding() {
		this.suspended = false;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
