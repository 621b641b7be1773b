/*
 * An audio EnumControl that can also sit in a ControlNode chain: setNode, getNode and commit go
 * straight to a ControlController owned by this control, and the constructor hands the type,
 * allowed values and current value to EnumControl before creating that controller, logging begin
 * and end when DebugLog.enabled.
 */
package unnamed;

import javax.sound.sampled.EnumControl;

public final class ControlledEnumControl extends EnumControl implements ChainedControl {

    private ControlController controller;

    private ControlledEnumControl( EnumControl.Type type, Object[] values,
            Object value ) {

        super( type, values, value );

        if ( DebugLog.enabled ) {
            DebugLog.log( "TEnumControl.<init>:"
                    + " begin" );
        }

        // Created in every constructor, because each ChainedControl method uses it without a null check.
        this.controller = new ControlController();

        if ( DebugLog.enabled ) {
            DebugLog.log( "TEnumControl.<init>:"
                    + " end" );
        }
    }

    @Override
    public final void setNode( ControlNode controlNode ) {
        this.controller.setNode( controlNode );
    }

    @Override
    public final ControlNode getNode() {
        return this.controller.getNode();
    }

    @Override
    public final void commit() {
        this.controller.commit();
    }
}
