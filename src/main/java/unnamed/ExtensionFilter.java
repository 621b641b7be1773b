package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A file dialog's filter from a pattern such as "dir/*.txt": the dialog starts in dir (the working
 * directory when none is given) and shows .txt files; an empty name part shows every file.
 */
final class ExtensionFilter extends FileFilter {

    final String directory;

    private final ExtensionFileFilter names;

    ExtensionFilter(String pattern) {
        File file = new File(pattern);
        File dir = file.getParentFile();
        if (dir == null) {
            dir = new File(IoUtils.currentDirectory());
        } else if (!dir.isAbsolute()) {
            dir = new File(IoUtils.currentDirectory(), dir.getPath());
        }
        directory = dir.getPath();
        names = file.getName().isEmpty() ? null : new ExtensionFileFilter(file.getName().split("\\s*,\\s*"));
    }

    @Override
    public boolean accept(File f) {
        return names == null || names.accept(f);
    }

    @Override
    public String getDescription() {
        return names == null ? "All files" : names.getDescription();
    }
}
