package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tokens of one command line: quoted strings, the punctuation "(", "," and ")", and runs of
 * other characters such as names, numbers, true, false and null.
 */
public final class ArgReader {

	private static final Pattern TOKEN = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"|[(),]|[^\\s(),]+");

	private final List<String> tokens = new ArrayList<String>();

	private int pos;

	public ArgReader(String line) {
		Matcher m = TOKEN.matcher(line);
		while (m.find()) {
			tokens.add(m.group());
		}
	}

	public String next() {
		if (pos >= tokens.size()) {
			throw new ServerException("unexpected end of line");
		}
		return tokens.get(pos++);
	}

	public String nextToken() {
		return next();
	}

	/** The next token must be s. */
	public void expect(String s) {
		String token = next();
		if (!token.equals(s)) {
			throw new ServerException("expected " + s + " but found " + token);
		}
	}

	/** A quoted token gives its text without quotes and escapes, null gives null. */
	public static String parseString(String token) {
		if (token.equals("null")) {
			return null;
		}
		if (token.length() < 2 || !token.startsWith("\"") || !token.endsWith("\"")) {
			return token;
		}
		StringBuilder text = new StringBuilder();
		for (int i = 1; i < token.length() - 1; i++) {
			char c = token.charAt(i);
			if (c == '\\') {
				c = token.charAt(++i);
				c = c == 'n' ? '\n' : c == 't' ? '\t' : c;
			}
			text.append(c);
		}
		return text.toString();
	}
}
