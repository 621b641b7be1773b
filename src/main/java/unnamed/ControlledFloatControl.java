/*
 * An audio FloatControl that also takes part in a ControlNode chain by passing setNode, getNode
 * and commit to a ControlController it owns. The two constructors differ only in whether labels
 * for the minimum, middle and maximum of the range are passed to FloatControl. Both create the
 * controller after the superclass call and log begin and end when DebugLog.enabled.
 */
package unnamed;

import javax.sound.sampled.FloatControl;

public final class ControlledFloatControl extends FloatControl implements
        ChainedControl {

    private ControlController controller;

    private ControlledFloatControl( FloatControl.Type type, float minimum,
            float maximum, float precision, int updatePeriod,
            float initialValue, String units ) {

        // FloatControl rejects a minimum above the maximum, or an initial value outside the range,
        // by throwing IllegalArgumentException, so in that case neither log line is written and no
        // controller is created.
        super( type, minimum, maximum, precision, updatePeriod, initialValue, units );

        if ( DebugLog.enabled ) {
            DebugLog.log( "TFloatControl.<init>:"
                    + " begin" );
        }

        // Each constructor must create the controller, because the ChainedControl methods use it without
        // a null check.
        this.controller = new ControlController();

        if ( DebugLog.enabled ) {
            DebugLog.log( "TFloatControl.<init>:"
                    + " end" );
        }
    }

    private ControlledFloatControl( FloatControl.Type type, float minimum,
            float maximum, float precision, int updatePeriod,
            float initialValue, String units, String minLabel,
            String midLabel, String maxLabel ) {

        super( type, minimum, maximum, precision, updatePeriod, initialValue, units,
                minLabel, midLabel, maxLabel );

        if ( DebugLog.enabled ) {
            DebugLog.log( "TFloatControl.<init>:"
                    + " begin" );
        }

        this.controller = new ControlController();

        if ( DebugLog.enabled ) {
            DebugLog.log( "TFloatControl.<init>:"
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
