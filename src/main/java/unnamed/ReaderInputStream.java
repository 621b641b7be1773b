package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Returns an object that lets you read bytes from a reader.
 */
public final class ReaderInputStream extends InputStream {
	private Reader reader;

	public ReaderInputStream (Reader reader) {
		this.reader = reader;
	}
	
	@Override
	public final void close () throws IOException {
		this.reader.close();
	}

	@Override
	public final void mark (int readLimit) {
		// InputStream.mark cannot throw IOException, so a failure here is swallowed.
		try {
			this.reader.mark(readLimit);
		} catch (IOException ioe) {
			// eat it
		}

	}

	@Override
	public final boolean markSupported () {
		return this.reader.markSupported();
	}

	@Override
	public final int read () throws IOException {
		// As in the bulk read, a char above 255 gives its low 8 bits; -1 still ends the input.
		int ch = this.reader.read();
		return ch < 0 ? ch : ch & 0xFF;
	}

	@Override
	public final int read (byte[] b, int off, int len) throws IOException {
		char[] chars = new char[b.length];
		int bytesRead = this.reader.read(chars, off, len);
		
		for (int i = off; i < off + bytesRead; i++) {
			// all this loop does is convert char to byte
			b[i] = (byte)chars[i];
		}
		
		return bytesRead;
	}

	@Override
	public final void reset () throws IOException {
		this.reader.reset();
	}
	
	@Override
	public final long skip (long n) throws IOException {
		return this.reader.skip(n);
	}
}
