package unnamed;

/**
 * A control linked to one ControlNode, with a refresh hook.
 */
public interface ChainedControl {

    public void setNode( ControlNode node );

    public ControlNode getNode();

    public void refresh();
}
