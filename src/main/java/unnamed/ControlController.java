/*
 * Follows a chain of control nodes on commit: each ControlController may hold one ControlNode,
 * whose controller field points to the next controller, and commit walks these links until it
 * reaches a controller with no node.
 */
package unnamed;

public final class ControlController implements ChainedControl {

    ControlNode node;

    @Override
    public final void setNode( ControlNode node ) {
        this.node = node;
    }

    @Override
    public final ControlNode getNode() {
        return node;
    }

    @Override
    public final void commit() {

        ControlController current = this;

        // walk along the chain of nodes until one has none attached
        for ( ;; ) {

            if ( DebugLog.enabled ) {
                StringBuffer sb = new StringBuffer();
                sb.append( "TControlController.commit():" + " called [" )
                        .append( current.getClass().getName() ).append( "]" );
                DebugLog.log( sb.toString() );
            }

            // Logging happens before this check, so the final controller, the one without a node,
            // is logged as well.
            if ( current.node == null ) {
                return;
            }

            current = current.node.controller;
        }
    }
}
