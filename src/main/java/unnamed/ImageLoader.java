/*
 * Reads an image file with ImageIO and turns every failure into an unchecked ServerException that
 * names the path.
 */
package unnamed;

import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Reads an image file.
 */
final class ImageLoader {

    private ImageLoader() {
    }

    static Image load(String path) {
        try {
            Image image = ImageIO.read(new File(path));
            // ImageIO.read returns null rather than throwing when no installed reader recognises
            // the file.
            if (image == null) {
                throw new ServerException("not an image: " + path);
            }
            return image;
        } catch (IOException ex) {
            throw new ServerException("cannot read image: " + path, ex);
        }
    }
}
