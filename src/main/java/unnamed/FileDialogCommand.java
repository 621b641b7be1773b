/*
 * Shows a file chooser with a title, a mode and an extension filter, then prints the chosen
 * absolute path. An empty string is printed on cancel or when the mode is neither "load" nor
 * "save".
 */
package unnamed;

import javax.swing.JFileChooser;

public class FileDialogCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		String title = ArgReader.parseString(scan.next());
		scan.expect(",");
		String mode = ArgReader.parseString(scan.next());
		scan.expect(",");
		String ext = ArgReader.parseString(scan.next());
		scan.expect(")");

		String path = "";

		// A missing extension becomes an empty string so the filter can still be built.
		if (ext == null)
			ext = "";

		ExtensionFilter filter = new ExtensionFilter(ext);
		// The chooser opens in the directory the filter supplies.
		JFileChooser dialog = new JFileChooser(filter.directory);

		dialog.setFileFilter(filter);
		dialog.setDialogTitle(title);

		Owner owner = env.window;

		// Mode matching ignores case, so "LOAD" opens the same dialog as "load".
		if (mode.equalsIgnoreCase("load")) {
			int opt = dialog.showOpenDialog(owner);

			if (opt == JFileChooser.APPROVE_OPTION) {
				path = dialog.getSelectedFile().getAbsolutePath();
			}
		} else if (mode.equalsIgnoreCase("save")) {
			int opt = dialog.showSaveDialog(owner);

			if (opt == JFileChooser.APPROVE_OPTION) {
				path = dialog.getSelectedFile().getAbsolutePath();
			}
		}
		StringArgs.print(path);
	}
}
