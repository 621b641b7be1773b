package unnamed;

/**
 * Told of every program ProgramThread creates, before it runs.
 */
public interface ProgramListener {

    void programCreated(ComponentBase program);
}
