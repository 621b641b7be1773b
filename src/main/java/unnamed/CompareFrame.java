package unnamed;

import java.awt.GridLayout;
import java.awt.Image;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A window that shows two images side by side, each with its name under it. Made from two paths,
 * it copies the first file to the second when run, and is not shown (show is not used).
 */
final class CompareFrame extends JFrame {

    private final JLabel left = new JLabel();
    private final JLabel right = new JLabel();
    private String srcPath;
    private String dstPath;

    CompareFrame(Image src, Image dst) {
        super("Compare");
        getContentPane().setLayout(new GridLayout(1, 2));
        for (JLabel label : new JLabel[] {left, right}) {
            label.setHorizontalTextPosition(SwingConstants.CENTER);
            label.setVerticalTextPosition(SwingConstants.BOTTOM);
            add(label);
        }
        if (src != null) {
            left.setIcon(new ImageIcon(src));
            right.setIcon(new ImageIcon(dst));
        }
        pack();
    }

    CompareFrame(String srcPath, String dstPath, boolean show) {
        this(null, null);
        this.srcPath = srcPath;
        this.dstPath = dstPath;
    }

    void setLeftName(String name) {
        left.setText(name);
        pack();
    }

    void setRightName(String name) {
        right.setText(name);
        pack();
    }

    /** Copies the source file over the destination; the title is not used. */
    void run(String title) throws IOException {
        Files.copy(Paths.get(srcPath), Paths.get(dstPath), StandardCopyOption.REPLACE_EXISTING);
        StringArgs.success();
    }
}
