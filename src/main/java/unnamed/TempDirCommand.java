/*
 * Prints the JVM's temporary directory, taken from java.io.tmpdir, in quoted form.
 */
package unnamed;

public class TempDirCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		scan.expect(")");

		String tempDir = System.getProperty("java.io.tmpdir");

		StringArgs.print(StringArgs.quote(tempDir));
	}
}
