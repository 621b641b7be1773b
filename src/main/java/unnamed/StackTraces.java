package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Methods for converting stack traces to strings, manipulating stack traces, and getting information from stack traces.
 */
public final class StackTraces {
	private StackTraces() { }
	
	
	/**
	 * Removes elements of the stack trace that you don't care about.
	 * 
	 * @param stackTraceStr Entire stack trace as string.
	 * @param removeLines Lines containing "at " followed by any of these strings are removed from the stack trace.
	 * @return Stack trace with the matching lines removed.
	 */
	public static String filterStackTrace (String stackTraceStr, String... removeLines) {
		// Splitting on "\r?\n" accepts CRLF and LF input, but the result is always joined with
		// "\n".
		String[] lines = stackTraceStr.split("\r?\n");
		List<String> valid = new ArrayList<String>();
		for (String line : lines) {
			boolean skip = false;
			for (String removeLine : removeLines) {
				// Only text following "at " is matched, so entries target frame lines. With no
				// removeLines every line is kept.
				if (line.contains("at " + removeLine)) {
					skip = true;
					break;
				}
			}
			if (!skip) {
				valid.add(line);
			}
		}
		return String.join("\n", valid);
	}
	
	/** Returns stack trace of method that called this exception */
	private static String callerStackTrace () {
		// The exception is created here, so its trace starts at this method, not at the caller.
		return stackTraceToString(new RuntimeException(), -1);
	}

	/** Returns stack trace of method that called this exception */
	private static String callerStackTrace (int maxLen) {
		return stackTraceToString(new RuntimeException(), maxLen);
	}
	public static String stackTraceToString (Throwable e) {
		return stackTraceToString(e, -1);	
	}
	
	public static String stackTraceToString (Throwable e, int maxLen) {
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		e.printStackTrace(new PrintStream(s));
		String trace = s.toString();
		Throwable causedBy = e.getCause();
		if (causedBy != null) {
			trace += "\n\ncaused by: " + stackTraceToString(causedBy, -1);
		}
		// Truncation runs after the cause is appended, so maxLen caps the combined text. A
		// negative maxLen leaves it whole.
		if (maxLen >= 0) {
			trace = TextUtil.truncate(trace, maxLen);
		}
		return trace;
	}
	
	
	/**
	 * Returns line number of the given exception, plus one.
	 * 
	 * @param e The exception.
	 * @param contains If not null, use the first stack element whose class name contains this string, otherwise use the first element in the stack trace.
	 * @return Line number or -1 if no element of that exception matches.
	 */
	private static int lineNumberOf (Throwable e, String contains) {
		if (e != null) {
			for (StackTraceElement element : e.getStackTrace()) {
				if (contains == null || element.getClassName().contains(contains)) {
					return element.getLineNumber() + 1;
				}
			}
		}
		return -1;
	}

	/**
	 * Returns line number of the given exception, plus one.
	 * 
	 * @param e The exception.
	 * @param contains If not null, use the first stack element whose class name contains this string, otherwise use the first element in the stack trace.
	 * @param wantedClass Not used.
	 * @return Line number or -1 if no element of that exception matches.
	 */
	public static int lineNumberOf (Throwable e, String contains, String wantedClass) {
		if (e != null) {
			for (StackTraceElement element : e.getStackTrace()) {
				if (contains == null || element.getClassName().contains(contains)) {
					return element.getLineNumber() + 1;
				}
			}
		}
		return -1;
	}
	
	/** Returns name of the first class from the current stack trace whose name contains one of the given strings, skipping ExceptionUtils classes */
	private static String callerClassName (String... ignoreClassNames) {
		// Returns the first frame class containing any given string, skipping classes containing
		// "ExceptionUtils". With no arguments the result is null.
		for (StackTraceElement element : new RuntimeException().getStackTrace()) {
			for (String ignore : ignoreClassNames) {
				String clazz = element.getClassName();
				if (clazz.contains("ExceptionUtils")) {
					// ignore
				} else if (clazz.contains(ignore)) {
					return clazz;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns first method name whose class name contains the given string, or the first method name if the string is null.
	 */
	private static String methodNameOf (Throwable e, String contains) {
		if (e != null) {
			for (StackTraceElement element : e.getStackTrace()) {
				if (contains == null || element.getClassName().contains(contains)) {
					return element.getMethodName();
				}
			}
		}
		// No match or a null e gives an empty string, not null.
		return "";
	}
	
	/** Returns the deepest exception in a chain of exceptions caused by previous exceptions. */
	public static Throwable rootCause (Throwable e) {
		// A null e returns null; otherwise the first exception without a cause, possibly e itself.
		while (e != null && e.getCause() != null) {
			e = e.getCause();
		}
		return e;
	}
}
