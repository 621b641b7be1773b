/*
 * Filters files by the ending of their name, for both a Swing file chooser and java.io listing.
 * The constructor normalizes each extension, and accept matches names against them
 * case-insensitively while always letting directories through.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Allows a JFileChooser to filter for the given extensions.
 */
public final class ExtensionFileFilter extends FileFilter implements java.io.FileFilter {
	public String description;
	private String[] extensions;

	public ExtensionFileFilter (String... extensions) {
		this.extensions = extensions;
		// Rewrites the caller's array in place, so "*.txt", "txt" and ".txt" all become ".txt".
		for (int i = 0; i < this.extensions.length; i++) {
			String extension = String.valueOf(this.extensions[i]).trim();
			if (extension.startsWith("*")) {
				extension = extension.substring(1);
			}
			if (!extension.startsWith(".")) {
				extension = "." + extension;
			}
			this.extensions[i] = extension;
		}
		if (extensions == null || extensions.length == 0) {
			this.description = "Files";
		} else {
			// Uses the normalized first entry, giving ".txt files" for "*.txt".
			this.description = extensions[0] + " files";
		}
	}

	@Override
	public final boolean accept (File f) {
		if (f.isDirectory()) { return true; }
		String name = f.getName().toLowerCase();
		for (String extension : this.extensions) {
			// Both sides are lowercased, so "A.TXT" matches ".txt".
			if (name.endsWith(extension.toLowerCase())) { return true; }
		}
		return false;
	}

	@Override
	public final String getDescription () {
		return this.description;
	}

	public final void setDescription (String description) {
		this.description = description;
	}
}
