/*
 * Reads three string arguments, builds a CompareFrame over the first two paths with its flag set
 * to false, and runs it with the third argument. IOException and ServerException are both reported
 * through StringArgs rather than thrown to the caller.
 */
package unnamed;

import java.io.IOException;

public class CopyFileCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String src = ArgReader.parseString(scan.next());
		scan.expect(",");
		String dst = ArgReader.parseString(scan.next());
		scan.expect(",");
		String arg = ArgReader.parseString(scan.next());
		scan.expect(")");

		try {
			CompareFrame frame = new CompareFrame(src, dst, false);
			frame.run(arg);
		} catch (IOException ex) {
			StringArgs.report(ex);
		} catch (ServerException ex) {
			StringArgs.report(ex);
		}
	}
}
