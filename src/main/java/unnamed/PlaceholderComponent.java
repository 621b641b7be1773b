/*
 * An empty component that FillerPanel adds to hold a blank grid cell.
 */
package unnamed;

import javax.swing.JComponent;

final class PlaceholderComponent extends JComponent
{
}
