/*
 * Parses (name, horizontal, vertical) and applies both ints as the text positions of the named
 * widget when it is a ButtonWrapper, CheckBoxWrapper or RadioButtonWrapper; any other value or an
 * unknown name is left untouched. Each branch casts the wrapped component to the matching Swing
 * button class, so each wrapper must hold that class.
 */
package unnamed;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

/**
* Sets the horizontal and vertical text position of a button, check box or
* radio button.
*/
public class TextPositionAction extends Command
{
    @Override
    public final void execute( ArgReader reader, Environment environment)
    {
        reader.expect( "(");
        String objectName = ArgReader.parseString(reader.nextToken());
        reader.expect(",");
        // The ints go straight to Swing, which rejects anything other than its SwingConstants
        // positions, such as LEFT, CENTER or TRAILING, with an IllegalArgumentException.
        int horizontal = readInt(reader);
        reader.expect(",");
        int vertical = readInt(reader);
        reader.expect(")");

		Value widget;
        
        if (((widget=environment.lookup( objectName)) != null) && (widget instanceof ButtonWrapper))
        {
          JButton button = (JButton) ((ButtonWrapper)widget).getComponent();
          
		  button.setHorizontalTextPosition(horizontal);  
          button.setVerticalTextPosition( vertical);
        }
        else if ((widget!=null) && (widget instanceof CheckBoxWrapper))
        {
          JCheckBox button = (JCheckBox) ((CheckBoxWrapper)widget).getComponent();
		  button.setHorizontalTextPosition(horizontal);
          button.setVerticalTextPosition( vertical);
        }
        else if ((widget!=null) && (widget instanceof RadioButtonWrapper))
        {
          JRadioButton button = (JRadioButton)((RadioButtonWrapper)widget).getComponent();
		  button.setHorizontalTextPosition(horizontal);
          button.setVerticalTextPosition( vertical);
        }
    }

}
