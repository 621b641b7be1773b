/*
 * Swing panel that paints an ImageSource's image at its top-left corner and forwards mouse moves
 * and presses, in panel coordinates, to that source. Its preferred size tracks the source's image
 * size, with 500x500 used when there is no source. A null source is allowed throughout, and then
 * painting shows only the black background and mouse events are ignored.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public final class ImagePanel extends JPanel
 implements MouseListener, MouseMotionListener {

    private static final long serialVersionUID = 1L;
    private ImageSource source;


    public ImagePanel(final ImageSource imageSource) {
        super();
        // setSource runs before the border and listeners are added, so the preferred size is set
        // from the first source.
        setSource(imageSource);
        setBackground(Color.BLACK);
        setBorder(BorderFactory.createLineBorder(Color.BLACK, 5));
        addMouseListener(this);
        addMouseMotionListener(this);
    }


    @Override
    public final void paintComponent(final Graphics g) {
        // Clears the panel with its black background before the image is drawn, so a smaller new
        // image leaves no leftovers.
        super.paintComponent(g);
        if (source != null) {
            // Passing the panel as image observer lets it repaint while an image is still loading.
            g.drawImage(source.getImage(), 0, 0, this);
        }
    }


    public final void setSource(final ImageSource imageSource) {
        source = imageSource;
        final Dimension size;
        if (imageSource != null) {
            size = imageSource.getImageSize();
        }
        else {
            size = new Dimension(500, 500);
        }
        final int border = 10;
        // Adds 10 pixels in each direction to the image size, for example a 200x100 image gives a
        // preferred size of 210x110.
        setPreferredSize(new Dimension(size.width + border, size.height + border));
    }


    @Override
    public final void mouseDragged(final MouseEvent e) {
    }


    @Override
    public final void mouseMoved(final MouseEvent e) {
        if (source != null) {
            source.hover(e.getX(), e.getY());
        }
    }


    @Override
    public final void mouseClicked(final MouseEvent e) {
    }


    @Override
    public final void mousePressed(final MouseEvent e) {
        if (source != null) {
            source.press(e.getX(), e.getY());
        }
    }


    @Override
    public final void mouseReleased(final MouseEvent e) {
    }


    @Override
    public final void mouseEntered(final MouseEvent e) {
    }


    @Override
    public final void mouseExited(final MouseEvent e) {
    }


}
