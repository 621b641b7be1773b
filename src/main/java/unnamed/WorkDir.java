package unnamed;

import java.io.File;

/**
 * Changes the working directory that IoUtils.currentDirectory() reports.
 */
final class WorkDir {

    private WorkDir() {
    }

    /** A relative dir is taken from the current working directory. */
    static void change(String dir) {
        File file = new File(dir);
        if (!file.isAbsolute()) {
            file = new File(IoUtils.currentDirectory(), dir);
        }
        if (!file.isDirectory()) {
            throw new ServerException("not a directory: " + dir);
        }
        System.setProperty("user.dir", file.toPath().normalize().toString());
    }
}
