package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Allows System.out.println() and System.err.println() output to be captured
 * in memory, rather than go to the console.
 *
 * Output is captured to a ByteArrayOutputStream through a LimitedPrintStream.
 */
public final class OutputCapture {
	/**
	 * Save copies of original streams so they can be restored.
	 */
    private static final PrintStream originalOut = System.out;
    /**
     * Read at class initialization. stopCapture returns to these, not to whatever was installed
     * just before capture began.
     */
    private static final PrintStream originalErr = System.err;

    private static ByteArrayOutputStream captureBuffer = null;

	/** Returns true if we are redirecting output to our capture stream */
	private static boolean isCapturing () {
		return captureBuffer != null;
	}
	

	/**
	 * Redirects both System.out and System.err to a in-memory ByteArrayOutputStream
	 * which can be read when the user calls stopCapture().
	 *
	 * If capture has already been started, a reset is performed and all previous
	 * captured output is discarded.
	 */
	private static synchronized void startCapture () {
		resetCapture(true);
	}
	
	/**
	 * If capturing is enabled, discards all previously captured output and restarts capture.
	 *
	 * If capturing is not enabled, capturing is started.
	 */
	private static synchronized void resetCapture (boolean eliminateStrayOutput) {
		// Remove any existing capture buffer and stream capturer.
		if (isCapturing()) { stopCapture(); }

		// Create capture buffer and limited output stream.
		captureBuffer = new ByteArrayOutputStream(16384);
		// Any earlier capture is stopped by now and its output discarded. The buffer starts at
		// 16384 bytes and grows.
		LimitedPrintStream cap = new LimitedPrintStream(captureBuffer);

		// Bend user's streams to our will!
		System.setOut(cap);
		// Out and err share one LimitedPrintStream, so its call and character limits cover both
		// together.
		System.setErr(cap);
	}
	
	/**
	 * If capture is in progress, stops capturing, restores original System.out
	 * and System.err, and returns any captured output.
	 *
	 * If capture was not started, does nothing and returns an empty string.
	 */
	private static synchronized String stopCapture () {
		String out = "";
		if (isCapturing()) {
			// Flush remaining captured output.
			System.out.flush();
			// Flushing before the swap makes pending output land in captureBuffer.
			System.err.flush();

			// Restore user's streams.
			System.setOut(originalOut);
			System.setErr(originalErr);

			if (isCapturing()) {
				// Carriage returns are dropped, so CRLF output reads as LF.
				out = captureBuffer.toString().replace("\r", "");
			}

			// Outta here!
			captureBuffer = null;
		}
		return out;
	}
}
