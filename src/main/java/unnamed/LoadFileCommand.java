/*
 * Loads a file into a named environment entry and reports success, or the error message on
 * ServerException. An unknown name produces no output at all.
 */
package unnamed;

import java.io.File;

public class LoadFileCommand extends Command {

	@Override
	public final void execute(ArgReader scan, Environment env) {
		scan.expect("(");
		Entry entry = env.find(ArgReader.parseString(scan.next()));

		scan.expect(",");
		String path = ArgReader.parseString(scan.next());

		scan.expect(",");
		boolean truncate = readBoolean(scan);
		scan.expect(")");

		if (entry != null) {
			Loadable document = entry.value;

			try {
				// the entry's value must be a LoadableDocument
				LoadableDocument checked = (LoadableDocument) document;
				document.load(new File(path), truncate);

				StringArgs.success();
			} catch (ServerException ex) {
				StringArgs.error(ex.getMessage());
			}
		}
	}
}
