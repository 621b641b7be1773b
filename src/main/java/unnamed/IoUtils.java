package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Scanner;

/**
 * File and standard stream helper methods.
 */
public class IoUtils {
	// Save copies of original streams so you can restore them.
	private static final InputStream originalIn = System.in;
    /**
     * Read when IoUtils is first initialized, so restoring returns to the streams in place then,
     * which need not be the first ones the JVM had.
     */
    private static final PrintStream originalOut = System.out;
    private static final PrintStream originalErr = System.err;

	private IoUtils() { }
	
	/** Copies the given file to the given destination */
	private static void copyFile (File src, File dest) {
		// Copies in 4096-byte chunks until read returns -1; an IOException is rethrown as an
		// unchecked ServerException.
		try (FileInputStream in = new FileInputStream(src);
		     FileOutputStream out = new FileOutputStream(dest)) {
			byte[] buf = new byte[4096];
			int bytesRead;
			while ((bytesRead = in.read(buf)) >= 0) {
				out.write(buf, 0, bytesRead);
			}
		} catch (IOException ioe) {
			throw new ServerException(ioe);
		}
	}
	
	/** Returns "user.dir" property, or "." if reading it fails. */
	public static String currentDirectory () {
		String s = ".";
		try {
			// A SecurityException leaves "." as the result.
			s = System.getProperty("user.dir");
		} catch (Exception e) {
			// ignore
		}
		return s;
	}

	/** Attempts to find most likely home directory for input files. */
	public static File findInputDirectory () {
		// Candidates are tried in order and the first existing directory wins, so "input" beats
		// the output folders. With none present, the working directory is returned.
		final File currentDirectory = new File(System.getProperty("user.dir"));

		File[] fallbackInputDirs = new File[]{
			new File(currentDirectory, "input"),
			new File(currentDirectory, "res/input"),
			new File(currentDirectory, "output"),
			new File(currentDirectory, "expected-output"),
			new File(currentDirectory, "res/output"),
			new File(currentDirectory, "res/expected-output")
		};

		File file = currentDirectory;
		for (File fallbackInputDir : fallbackInputDirs) {
			if (fallbackInputDir.isDirectory()) {
				file = fallbackInputDir;
				break;
			}
		}
		return file;
	}

	/** Attempts to find most likely home directory for output files. */
	public static File findOutputDirectory () {
		final File currentDirectory = new File(System.getProperty("user.dir"));

		// Same search as findInputDirectory, without the input folders.
		File[] fallbackOutputDirs = new File[]{
				new File(currentDirectory, "output"),
				new File(currentDirectory, "expected-output"),
				new File(currentDirectory, "res/output"),
				new File(currentDirectory, "res/expected-output")
		};

		File file = currentDirectory;
		for (File fallbackOutputDir : fallbackOutputDirs) {
			if (fallbackOutputDir.isDirectory()) {
				file = fallbackOutputDir;
				break;
			}
		}
		return file;
	}

	/**
	 * Gets extension of this file name.
	 * @return Extension of the file name (minus the ".") else an empty string if no extension, or null if no file name.
	 */
	public static String getExtension (File file) {
		String name = file.getName();
		if (name == null) { return null; }
		// Only the last dot counts: "a.tar.gz" gives "gz", ".bashrc" gives "bashrc", and "foo."
		// gives "".
		int index = name.lastIndexOf(".");
		if (index >= 0) { return name.substring(index + 1); }
		return "";
	}
	
	/**
	 * Returns extension of the file name (minus the ".") else an empty string if no extension, or null if no file name.
	 * extensionOf("foo.txt") --> "txt"
	 * extensionOf("/dev/null") --> ""
	 * extensionOf(null) --> null
	 */
	private static String extensionOf (String name) {
		if (name == null) { return null; }
		int index = name.lastIndexOf(".");
		if (index >= 0) { return name.substring(index + 1); }
		return "";
	}
	
	/**
	 * Returns just the name portion of the file.
	 * fileNameOf("foo.txt") --> "foo.txt"
	 * fileNameOf("/dev/null") --> "null"
	 * fileNameOf("c:/some/dir/foo.txt") --> "foo.txt"
	 **/
	private static String fileNameOf (String name) {
		return new File(name).getName();
	}
		
	/**
	 * Returns parent path of the given path, not including the file name.
	 * parentPathOf("foo.txt") --> "./"
	 * parentPathOf("/dev/null") --> "/dev/"
	 * parentPathOf("c:/some/dir/foo.txt") --> "c:/some/dir/"
	 **/
	public static String parentPathOf (String filePath) {
		// The platform separator is tried first and '/' only when it is absent, so on Windows
		// "a/b\c/d.txt" gives "a/b\". The trailing separator is kept.
		int separator = filePath.lastIndexOf(File.separatorChar);
		if (separator < 0) {
			separator = filePath.lastIndexOf("/");
		}
		if (separator >= 0) {
			return filePath.substring(0, separator + 1);
		}
		return "./"; // best effort guess
	}

	/** Returns the OS's preferred directory for temporary files */
	private static String tempDirectory () {
		String dir = System.getProperty("java.io.tmpdir");
		// The result always ends with a separator, so a file name can be appended directly.
		if (!dir.endsWith(File.separator)) {
			dir += File.separator;
		}
		return dir;
	}
	
	public static String readFile (File file) {
		// FileReader decodes with the platform default charset. FileNotFoundException is
		// wrapped like any other IOException.
		try (Reader reader = new FileReader(file)) {
			return readAll(reader);
		} catch (IOException ioe) {
			throw new ServerException(ioe);
		}
	}
	
	/** Reads text from entire file and returns it */
	public static String readFile (String fileName) {
		return readFile(new File(fileName));
	}
	
	
	/** Reads text from reader while it is ready and returns it */
	private static String readAll (Reader in) {
		try {
			BufferedReader textIn = new BufferedReader(in);
			StringBuilder buff = new StringBuilder();
			while (textIn.ready()) {
				int ch = textIn.read();
				buff.append((char)ch);
			}
			textIn.close();
			in.close();
			return buff.toString();
		} catch (IOException ioe) {
			throw new ServerException(ioe);
		}
	}

	/** Reads text from scanner until no more lines to read and returns it */
	private static String readAllLines (Scanner scanner) {
		StringBuilder buff = new StringBuilder();
		// Every line gets '\n', the last one too, so "a\r\nb" becomes "a\nb\n". The scanner is
		// closed afterwards.
		while (scanner.hasNextLine()) {
			buff.append(scanner.nextLine());
			buff.append('\n');
		}
		scanner.close();
		return buff.toString();
	}

	public static String readStream (InputStream in) {
		try {
			// Decodes with the default charset and closes the caller's stream once end of stream
			// is reached.
			BufferedReader textIn = new BufferedReader(new InputStreamReader(in));
			StringBuilder buff = new StringBuilder();
			int ch;
			while ((ch = textIn.read()) >= 0) {
				buff.append((char)ch);
			}
			textIn.close();
			in.close();
			return buff.toString();
		} catch (IOException ioe) {
			throw new ServerException(ioe);
		}
	}

	/** Reads all bytes from given stream */
	private static byte[] readBytes (InputStream in) {
		return readBytesDebug(new InputStreamReader(in));
	}

	/** Reads characters from the reader as bytes while it is ready, printing each one to System.out */
	private static byte[] readBytesDebug (Reader in) {
		try {
			ByteArrayOutputStream buff = new ByteArrayOutputStream();
			int ch, bytesRead = 0;
			while (in.ready()) {
				ch = in.read();
				buff.write(ch);
				System.out.printf("%4d: %3d (%s)\n", bytesRead, ch, (char)ch);
				bytesRead++;
			}
			return buff.toByteArray();
		} catch (IOException ioe) {
			throw new ServerException(ioe);
		}
	}

	/** Reads all bytes from the given file */
	private static byte[] readBytes (String fileName) {
		return readFileBytes(new File(fileName));
	}

	/** Reads all bytes from the given file */
	private static byte[] readFileBytes (File file) {
		try {
			InputStream in = new FileInputStream(file);
			byte[] bytes = new byte[(int)file.length()];
			int offset = 0;
			int bytesRead;
			// each read goes on where the last one stopped
			while (offset < bytes.length &&
			       (bytesRead = in.read(bytes, offset, bytes.length - offset)) >= 0) {
				offset += bytesRead;
			}
			in.close();
			return bytes;		
		} catch (IOException ioe) {
			throw new ServerException(ioe);
		}
	}
	
	/** Returns an InputStream that produces the same bytes as the text string. */
	private static InputStream stringToStream (String input) {
		// A null input gives an empty stream. The buffer size is only a starting capacity, since
		// the default charset can encode one char as several bytes.
		if (input == null) { input = ""; }
		ByteArrayOutputStream buff = new ByteArrayOutputStream(input.length());
		PrintStream out = new PrintStream(buff);
		out.print(input);
		out.flush();
		out.close();
		return new ByteArrayInputStream(buff.toByteArray());
	}
	
	/**
	 * Makes source code read from System.in by your program never look at the
	 * real console, returning instead the string, converted to an InputStream.
	 *
	 * Call restoreStdin() to restore the original System.in.
	 */
	private static void setStdinFromString (final String inStr) {
		// Takes the same lock as restoreStdin and the output redirects, so these swaps do not
		// interleave.
		synchronized (IoUtils.class) {
			String inputText = inStr;
			if (inputText == null) { inputText = ""; }

			ByteArrayOutputStream buff = new ByteArrayOutputStream(inputText.length());
			PrintStream out = new PrintStream(buff);
			out.print(inputText);
			out.flush();
			out.close();
			ByteArrayInputStream buffIn = new ByteArrayInputStream(buff.toByteArray());

			System.setIn(buffIn);
		}
	}
	
	private static ByteArrayOutputStream captureOutput () {
		return captureOutput(true);
	}
	
	/**
	 * Makes System.out and System.err print to a byte array, instead of the actual console.
	 *
	 * Call restoreStdout() to restore the original System.out and System.err.
	 *
	 * The argument is not used.
	 */
	private static ByteArrayOutputStream captureOutput (final boolean eliminateStrayOutput) {
		// Flushing first sends text already written to the old streams to the console, not into
		// the new buffer.
		System.out.flush();
		System.err.flush();

		// Create capture buffer and limited output stream.
		ByteArrayOutputStream buf = new ByteArrayOutputStream(2048);
		// One stream serves both out and err, so their text interleaves in buf in call order and
		// shares one set of limits.
		final LimitedPrintStream outStr = new LimitedPrintStream(buf);

		synchronized (IoUtils.class) {
			System.setOut(outStr);
			System.setErr(outStr);
		}
		return buf;
	}
	
	/**
	 * Removes trailing extension from the file name.
	 * <code>stripExtension("/dev/null.txt") --> "/dev/null"</code>
	 * <code>stripExtension("/dev/null") --> "/dev/null"</code>
	 **/
	public static String stripExtension (String str) {
		// Only a dot in the last name counts: "/my.dir/file" stays as it is.
		int i = str.lastIndexOf(".");
		if (i > Math.max(str.lastIndexOf('/'), str.lastIndexOf(File.separatorChar))) {
			str = str.substring(0, i);
		}
		return str;
	}

	/**
	 * Returns just the name portion of the file.
	 * baseName("foo.txt") --> "foo.txt"
	 * baseName("/dev/null") --> "null"
	 * baseName("c:/some/dir/foo.txt") --> "foo.txt"
	 */
	public static String baseName (String filePath) {
		// A path ending in a separator gives an empty name: "dir/" becomes "".
		int separator = filePath.lastIndexOf(File.separatorChar);
		if (separator < 0) {
			separator = filePath.lastIndexOf("/");
		}
		if (separator >= 0) {
			return filePath.substring(separator + 1);
		}
		return filePath;
	}
	
	/**
	 * Restore System.in.
	 *
	 * Allows program to again accept keyboard input from console.
	 */
	private static void restoreStdin () {
		synchronized (IoUtils.class) {
			System.setIn(originalIn);
		}
	}
	
	/**
	 * Restores System.out and System.err.
	 *
	 *
	 * Allows program to send output to console again.
	 */
	private static void restoreStdout() {
		// Flushing before the swap keeps pending output in the capture buffer, not the console.
		System.out.flush();
		System.err.flush();

		synchronized (IoUtils.class) {
			System.setOut(originalOut);
			System.setErr(originalErr);
		}
	}
	
	public static void writeFile(String text, String fileName) {
		// A failure to open the file throws ServerException. An existing file is truncated.
		writeFile(text, new File(fileName));
	}

	/** Writes the text string to the given file, without adding a newline */
	private static void writeFile(String text, File file) {
		try {
			PrintStream out = new PrintStream(file);
			out.print(text);
			out.close();
		} catch (FileNotFoundException e) {
			throw new ServerException(e);
		}
	}

	/** Writes the given bytes to the given file */
	private static void writeBytes(byte[] bytes, String file) {
		try {
			// Here failures are rethrown as ServerException. An existing file is overwritten.
			FileOutputStream out = new FileOutputStream(file);
			out.write(bytes);
			out.close();
		} catch (IOException ioe) {
			throw new ServerException(ioe);
		}
	}
}
