/*
 * Takes an empty argument list and prints the directory reported by IoUtils.
 */
package unnamed;

public class CurrentDirCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		scan.expect(")");

		String dir = IoUtils.currentDirectory();
		StringArgs.print(dir);
	}
}
