package unnamed;

/**
 * A drawing step that does nothing.
 */
final class NoOpCommand extends DrawCommand {
}
