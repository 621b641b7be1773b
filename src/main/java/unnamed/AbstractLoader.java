package unnamed;

/**
 * The base of resource loaders.
 */
public abstract class AbstractLoader {
}
