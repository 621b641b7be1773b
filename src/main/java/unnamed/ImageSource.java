package unnamed;

import java.awt.Dimension;
import java.awt.Image;

/**
 * What an ImagePanel shows, and who hears where the mouse hovers and presses on it.
 */
public interface ImageSource {

    Image getImage();

    Dimension getImageSize();

    void hover(int x, int y);

    void press(int x, int y);
}
