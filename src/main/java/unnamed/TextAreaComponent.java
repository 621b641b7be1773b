/*
 * Shows a multi-line text area inside a scroll pane that serves as the widget's component; font,
 * text, editing and file loading all act on the inner text area.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.io.File;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public final class TextAreaComponent extends WidgetBase implements LoadableDocument {
	private static Font defaultFont = new Font("Monospaced", Font.PLAIN, 11);
	private static Color defaultBackground = new Color(240, 240, 240);
	private static long versionId = 0x15L;
	JTextArea textArea = new JTextArea();
	/**
	 * Field initializers run after the super constructor, so getComponent already returns the
	 * scroll pane handed to it; the constructor then puts the text area in its viewport.
	 */
	private JScrollPane scrollPane = (JScrollPane) getComponent();
	public TextAreaComponent(double w, double h) {
		super(new JScrollPane());
		scrollPane.setViewportView(textArea);
		setFont(defaultFont);
		setDimensions(w, h);
	}

	private void setAreaBackground(Color color) {
		textArea.setBackground(color);
	}
	
	@Override
	public final void setFont(Font font) {
		textArea.setFont(font);
	}
	
	@Override
	public final void setFontByName(String aName) {
		textArea.setFont(Font.decode(aName));
	}
	
	@Override
	public final Font getFont() {
		return textArea.getFont();
	}
	
	public final void setText(String text) {
		textArea.setText(text);
	}
	
	public final String getText() {
		return TextCodec.fromBytes(textArea.getText().getBytes());
	}
	
	@Override
	public final void load(File file, boolean truncate) {
		String text = IoUtils.readFile(file);
		// True replaces the text; false appends to it.
		if (truncate) {
			textArea.setText(text);
		} else {
			textArea.append(text);
		}
	}

	public final void setEditable(boolean enable) {
		textArea.setEditable(enable);
	}
	
	@Override
	public final boolean contains(double x, double y) {
		// Shifts the point by the widget's left and top offsets into the text area's coordinates,
		// truncating to whole pixels.
		return textArea.contains((int)(x-left), (int) (y-top));
	}
}
