package unnamed;

import java.io.File;

/**
 * Something that takes its content from a file: truncate replaces what it holds, otherwise the
 * file is appended.
 */
public interface Loadable {

	void load(File file, boolean truncate);
}
