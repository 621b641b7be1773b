package unnamed;

/**
 * A listener that a Viewer keeps.
 */
public interface Listener {
}
