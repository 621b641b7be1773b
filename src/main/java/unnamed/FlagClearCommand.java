/*
 * Reads two booleans: the second picks the view target and the first is passed to its clearFlag.
 */
package unnamed;

public class FlagClearCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		boolean flag = readBoolean(scan);
		scan.expect(",");
		boolean toolbar = readBoolean(scan);
		scan.expect(")");

		ViewTarget target = ViewTarget.of(env, toolbar);
		target.clearFlag(flag);
	}
}
