/*
 * Parses a call of the form (source, destination), loads both images and opens a comparison
 * window. The window labels each side with just the file name, not the full path. It prints "ok"
 * once the window is shown, and a ServerException from building the frame is reported instead of
 * propagating.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class CompareImagesCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String srcPath = ArgReader.parseString(scan.next());
		scan.expect(",");
		String dstPath = ArgReader.parseString(scan.next());
		scan.expect(")");

		Image src = ImageLoader.load(srcPath);
		Image dst = ImageLoader.load(dstPath);
		File leftFile = new File(srcPath);
		File rightFile = new File(dstPath);

		try {
			CompareFrame frame = new CompareFrame(src, dst);

			frame.setLeftName(leftFile.getName());
			frame.setRightName(rightFile.getName());
			frame.setVisible(true);
			StringArgs.print("ok");
		} catch (ServerException ex) {
			StringArgs.report(ex);
		}
	}
}
