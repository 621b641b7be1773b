/*
 * A transparent grid panel with two columns whose row count grows as children are added, filling
 * each row left to right. Adding null puts in an empty placeholder, so a cell stays blank but
 * still takes its place.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JPanel;

final class FillerPanel extends JPanel
{
	public FillerPanel()
	{
		setLayout(new GridLayout(0, 2));
		setOpaque(false);
	}
	
	@Override
	public final Component add(final Component component)
	{
		// The single-argument add goes through the named overload, so null handling lives in one
		// place.
		return this.add("", component);
	}
	
	private Component addSpacer(final String s)
	{
		return add(s, null);
	}
	
	@Override
	public final Component add(final String s, final Component component)
	{
		Component child;
		if(component == null)
			child = new PlaceholderComponent();
		else
			child = component;
		return super.add(s, child);
	}
}
