package unnamed;

/**
 * A control linked to one ControlNode, with a commit hook.
 */
public interface ChainedControl {

    public void setNode( ControlNode node );

    public ControlNode getNode();

    public void commit();
}
