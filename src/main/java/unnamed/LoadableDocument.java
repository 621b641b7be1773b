package unnamed;

/**
 * A widget holding text that LoadFileCommand may load a file into.
 */
public interface LoadableDocument extends Loadable {
}
