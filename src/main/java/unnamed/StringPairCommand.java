/*
 * Decodes a key and a value and sets them on the view target that the trailing boolean picks.
 */
package unnamed;

public class StringPairCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");

		String key = StringArgs.decode(StringArgs.readArg(scan));
		scan.expect(",");
		String value = StringArgs.decode(StringArgs.readArg(scan));
		scan.expect(",");
		boolean toolbar = readBoolean(scan);
		scan.expect(")");

		ViewTarget target = ViewTarget.of(env, toolbar);
		target.setValue(key, value);
	}
}
