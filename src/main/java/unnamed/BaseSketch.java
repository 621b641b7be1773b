package unnamed;

/**
 * A minimal Sketch from which to evolve.
 * <p>
 * A Sketch should derive from this class and implement the init() and run() methods.
 * </p>
 */
public abstract class BaseSketch extends ComponentBase {
	/**
	 * Construct a BaseSketch object.
	 * The parent and stage contexts start out as this sketch's own context.
	 */
	public BaseSketch() {
		// Both contexts are set to the context held when this constructor runs.
		parentContext = context;
		stageContext = context;
	}
	/**
	 * A Sketch's run method should control a Sketch from that point on.
	 * This method to be overridden by clients.
	 */
	@Override
	public void run() {
	}
	/**
	 * Sketches should have an init method.
	 * This method to be overridden by clients.
	 */
	@Override
	public void init() {
	}
}
