/*
 * Reads two booleans: the second picks the view target and the first is passed to its setFlag.
 */
package unnamed;

public class FlagPairCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		boolean flag = readBoolean(scan);
		scan.expect(",");
		boolean toolbar = readBoolean(scan);
		scan.expect(")");

		ViewTarget target = ViewTarget.of(env, toolbar);
		target.setFlag(flag);
	}
}
