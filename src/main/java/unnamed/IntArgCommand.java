/*
 * Sets an integer on the default view target, which is chosen without a toolbar flag, under a
 * decoded string key.
 */
package unnamed;

public class IntArgCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");

		String path = StringArgs.decode(StringArgs.readArg(scan));
		scan.expect(",");
		int n = readInt(scan);
		scan.expect(")");

		ViewTarget target = ViewTarget.of(env);
		target.setInt(path, n);
	}
}
