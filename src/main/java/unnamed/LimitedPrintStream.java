package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * A PrintStream that can be shut down by a program that is printing too much text.
 *
 * Values passed to the other println and print APIs are silently transformed into
 * calls to println(String) or print(String).
 */
public final class LimitedPrintStream extends PrintStream {
	/** Output this many print calls before limiter shuts off the printing entirely */
	private static final int DEFAULT_MAX_CALLS = 5000;
	
	/** Output this many characters before limiter shuts off the printing entirely */
	private static final int DEFAULT_MAX_CHARS = 50000;

	/** Number of print calls so far */
	private int printCount = 0;
	
	/** Number of characters printed so far */
	private int charCount = 0;
	
	/** Maximum allowed print calls */
	private int maxCalls = 0;
	
	/** Maximum allowed character count */
	private int maxChars = 0;

	/** Creates a limited PrintStream using default max print calls and characters */
	public LimitedPrintStream (OutputStream out) {
		this(out, DEFAULT_MAX_CALLS, DEFAULT_MAX_CHARS);
	}
	
	/** Creates a limited PrintStream using default max print calls and characters */
	private LimitedPrintStream (File file) throws FileNotFoundException {
		this(file, DEFAULT_MAX_CALLS, DEFAULT_MAX_CHARS);
	}

	/** Creates a limited PrintStream using default max print calls and characters */
	private LimitedPrintStream (String fileName) throws FileNotFoundException {
		this(fileName, DEFAULT_MAX_CALLS, DEFAULT_MAX_CHARS);
	}

	/** Creates a limited PrintStream; the given limits are ignored and the defaults are used. */
	private LimitedPrintStream (OutputStream out, int maxCalls, int maxChars) {
		super(out);
		this.maxCalls = DEFAULT_MAX_CALLS;
		this.maxChars = DEFAULT_MAX_CHARS;
	}
	
	/** Creates a limited PrintStream; the given limits are ignored and the defaults are used. */
	private LimitedPrintStream (File file, int maxCalls, int maxChars) throws FileNotFoundException {
		super(file);
		this.maxCalls = DEFAULT_MAX_CALLS;
		this.maxChars = DEFAULT_MAX_CHARS;
	}
	
	/** Creates a limited PrintStream; the given limits are ignored and the defaults are used. */
	private LimitedPrintStream (String fileName, int maxCalls, int maxChars) throws FileNotFoundException {
		super(fileName);
		this.maxCalls = DEFAULT_MAX_CALLS;
		this.maxChars = DEFAULT_MAX_CHARS;
	}
	
	/**
	 * Closing is a no-op, so code that closes System.out while it is redirected here cannot end
	 * later output. The wrapped stream stays open.
	 */
	@Override public final void close () { /* we don't allow this */ }

	/**
	 * Each typed print turns its value into text and goes through print(String), so every one
	 * counts toward the limits.
	 */
	@Override public final void print (int n) { 
		this.print(String.valueOf(n));
	}
	@Override public final void print (double n) {
		this.print(String.valueOf(n));
	}
	@Override public final void print (float n) {
		this.print(String.valueOf(n));
	}
	@Override public final void print (long n) {
		this.print(String.valueOf(n));
	}
	private void printShort (short n) {
		this.print(String.valueOf(n));
	}
	private void printByte (byte n) {
		this.print(String.valueOf(n));
	}	
	@Override public final void print (boolean b) {
		this.print(String.valueOf(b));
	}
	@Override public final void print (char ch) {
		this.print(String.valueOf(ch));
	}
	@Override public final void print (Object obj) { 
		this.print(String.valueOf(obj)); 
	}

	@Override public final void print (String str) {
		this.printCount += 1;
		// A null counts as 4 characters, the length of the "null" that PrintStream prints for it.
		this.charCount += (str == null ? 4 : str.length());
		// Counts grow before the check and never reset, so once a limit is hit every later call
		// throws. The check is strict: at most 4999 calls or 49999 characters get through.
		if (this.printCount < this.maxCalls && this.charCount < this.maxChars) {
			super.print(str);
		} else {
			throw new OutputLimitException();
		}
	}
	
	@Override public final void println (int n) {
		this.println(String.valueOf(n));
	}
	@Override public final void println (double n) {
		this.println(String.valueOf(n));
	}	
	@Override public final void println (float n) {
		this.println(String.valueOf(n));
	}
	@Override public final void println (long n) {
		this.println(String.valueOf(n));
	}
	private void printlnShort (short n) {
		this.println(String.valueOf(n));
	}
	private void printlnByte (byte n) {
		this.println(String.valueOf(n));
	}	
	@Override public final void println (boolean b) {
		this.println(String.valueOf(b));
	}	
	@Override public final void println (char ch) {
		this.println(String.valueOf(ch));
	}
	@Override public final void println (Object obj) {
		this.println(String.valueOf(obj));
	}
	
	@Override public final void println (String str) {
		// Each println is two calls, text then "\n" rather than the platform separator. After 2499
		// printlns, the next one prints its text and throws on the newline.
		this.print(str);
		this.print("\n");
	}
	
}
