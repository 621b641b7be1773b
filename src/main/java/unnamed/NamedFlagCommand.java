/*
 * Decodes one string argument and selects it as a flag on the view target that the boolean picks.
 */
package unnamed;

public class NamedFlagCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");

		String text = StringArgs.decode(StringArgs.readArg(scan));
		scan.expect(",");
		boolean toolbar = readBoolean(scan);
		scan.expect(")");

		ViewTarget target = ViewTarget.of(env, toolbar);
		target.selectFlag(text);
	}
}
