/*
 * Changes the working directory to the decoded argument. When the argument decodes to null,
 * nothing changes.
 */
package unnamed;

public class NullableStringCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String text = StringArgs.readArg(scan);
		String dir = StringArgs.decode(text);

		scan.expect(")");

		if (dir != null)
			WorkDir.change(dir);
	}
}
