/*
 * A transparent panel that stacks components in a CardLayout and brings one to the front by its
 * card name, remembering the name last shown.
 */
package unnamed;

import java.awt.CardLayout;

import javax.swing.JPanel;

class CardPanel extends JPanel
{
	private CardLayout layout;
	private String currentCard;
	
	public CardPanel()
	{
		layout = new CardLayout();
		setLayout(layout);
		setOpaque(false);
	}
	
	public final void showCard(final String s)
	{
		// Laying out first makes sure every card has its size before the switch, so the newly
		// shown card appears fully arranged.
		validate();
		currentCard = s;
		layout.show(this, s);
		repaint();
	}
	
	private String getCurrentCard()
	{
		return currentCard;
	}
}
