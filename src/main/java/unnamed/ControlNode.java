package unnamed;

/**
 * A link of a control chain: commit goes on to this node's controller.
 */
public final class ControlNode {
    final ControlController controller;

    public ControlNode(ControlController controller) {
        this.controller = controller;
    }
}
