package unnamed;

public class CurrentDirCommand extends ActionCommand {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		scan.expect(")");

		// The directory is printed without quoting, unlike TempDirCommand.
		String dir = WorkDir.current();
		StringArgs.print(dir);
	}
}
