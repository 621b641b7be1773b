/*
 * Parses a (name, tooltip) command, unquotes the tooltip and sets it on the named widget's
 * component; an unknown name or a value that is not a WidgetBase is skipped.
 */
package unnamed;

/**
 * Sets the tooltip to be displayed for the specified widget.
 */
public class SetTooltipAction extends Command {

    @Override
    public final void execute(ArgReader reader, Environment environment) {
        reader.expect("(");
        String objectName = ArgReader.parseString(reader.nextToken());
        reader.expect(",");
        String tooltip = StringArgs.unquote( StringArgs.nextArg( reader));
        reader.expect(")");
        
        Value object;
        if (((object=environment.lookup( objectName)) != null) && (object instanceof WidgetBase))
        {
          WidgetBase widget = (WidgetBase)object;
		  // A disabled widget keeps its old tooltip.
		  if (widget.isEnabled())
		    widget.getComponent().setToolTipText(tooltip);
        }
    }
}
