/*
 * Parses a textual map and hands its key/value pairs, in order, to the chosen view target.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapArgCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");

		String path = StringArgs.decode(StringArgs.readArg(scan));
		scan.expect(",");
		String map = StringArgs.decode(StringArgs.readArg(scan));
		scan.expect(",");
		boolean toolbar = readBoolean(scan);
		scan.expect(")");

		// Strips the prefix and every closing brace. For example, "UnitTestDetails{a=1, b=2}"
		// becomes "a=1, b=2", which splits on a comma plus up to 99 whitespace characters into
		// "a=1" and "b=2".
		map = map.replace("UnitTestDetails{", "").replace("}", "");
		String[] pairs = map.split(",[ \t\r\n]{0,99}");
		Map<String, String> kv = new LinkedHashMap<String, String>();

		for (String pair : pairs) {
			String[] split = pair.split("=");

			// A pair without "=" is dropped. For "k=x=y" only "x" is kept as the value. A repeated
			// key keeps its first position in the map but takes the later value.
			if (split.length >= 2)
				kv.put(split[0], StringArgs.decode(split[1]));
		}

		ViewTarget target = ViewTarget.of(env, toolbar);
		target.configure(path, kv);
	}
}
