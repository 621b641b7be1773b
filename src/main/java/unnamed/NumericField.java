/*
 * Right-aligned text field for a double kept within a min/max range, parsed with a US number
 * format or, once a pattern is set, with a DecimalFormat. validatedValue reads the trimmed text,
 * maps empty input to 0 when the range holds 0 and to the minimum otherwise, and checks the parsed
 * number against the range. Bad or out-of-range input either throws DispatchException in strict
 * mode or builds a hint and asks a Context for a replacement value. The accepted value is written
 * back through showValue, which uses the pattern if set, or else shortens the number to fit the
 * field width.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public final class NumericField extends JTextField
{


  public NumericField()
  {
    this("", Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
  }

  private NumericField(double value)
  {
    this(String.valueOf(value), Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
  }

  private NumericField(double value, double min, double max)
  {
    this(String.valueOf(value), min, max);
  }

  private NumericField(double min, double max)
  {
    this("", min, max);
  }

  private NumericField(String text, double min, double max)
  {
    numberFormat = NumberFormat.getNumberInstance(Locale.US);
    setBackground(Color.WHITE);
    // Numbers are right-aligned.
    setHorizontalAlignment(SwingConstants.RIGHT);
    minValue = min;
    maxValue = max;
    setText(text);
    // Starts non-strict, so bad input leads to a prompt instead of an exception.
    strict = false;
  }

  private double validatedValue()
  {
    String text = getText().trim();
    if(text.length() == 0)
    {
      // E.g. range 5 to 10 gives 5 for empty text, while -1 to 1 gives 0.
      if(minValue <= 0.0D && maxValue >= 0.0D)
        return 0.0D;
      return minValue;
    }
    double currentValue = 0.0D;
    String errorMessage = null;
    try
    {
      currentValue = numberFormat.parse(text).doubleValue();
      // Written as a negated in-range test, so a NaN value, which fails every comparison, also
      // counts as out of range.
      if(!(currentValue >= minValue && currentValue <= maxValue))
        errorMessage = "Value is outside the specified range";
    }
    catch(ParseException e)
    {
      errorMessage = "Illegal numeric format";
    }
    if(errorMessage != null)
    {
      if(strict)
        throw new DispatchException(errorMessage);
      // The specific error is replaced by a range hint; e.g. min 0 and max infinity gives "Enter a
      // number greater than 0.0".
      errorMessage = "Enter a number";
      if(minValue != Double.NEGATIVE_INFINITY)
        if(maxValue != Double.POSITIVE_INFINITY)
          errorMessage += " between " + minValue + " and " + maxValue;
        else
          errorMessage += " greater than " + minValue;
      else
      if(maxValue != Double.POSITIVE_INFINITY)
        errorMessage += " less than " + maxValue;
      // The Context is created on the first error and reused afterwards.
      if(errorDialog == null)
        errorDialog = new Context(this);
      currentValue = errorDialog.prompt(errorMessage, minValue, maxValue);
    }
    showValue(currentValue);
    return currentValue;
  }

  private void showValue(double value)
  {
    if(decimalFormat == null)
      setText(formatValue(value));
    else
      setText(decimalFormat.format(value));
  }

  private String getPattern()
  {
    return pattern;
  }

  private void setPattern(String pattern)
  {
    // The current text is parsed with the old format before switching, so it can be shown again in
    // the new one; unparseable text throws DispatchException before the pattern changes.
    String text = getText().trim();
    double v = 0.0D;
    if(text.length() != 0)
      try
      {
        v = numberFormat.parse(text).doubleValue();
      }
      catch(ParseException e)
      {
        throw new DispatchException(e);
      }
    this.pattern = pattern;
    if(pattern == null)
    {
      decimalFormat = null;
      numberFormat = NumberFormat.getNumberInstance(Locale.US);
    } else
    {
      // An empty pattern gives a default DecimalFormat, while null returns to the US number format
      // and width-based display.
      if(pattern.length() == 0)
        decimalFormat = new DecimalFormat();
      else
        decimalFormat = new DecimalFormat(pattern);
      numberFormat = decimalFormat;
    }
    if(text.length() != 0)
      showValue(v);
  }

  private void setStrict(boolean strict)
  {
    this.strict = strict;
  }

  private boolean isStrict()
  {
    return strict;
  }

  @Override
  public final Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    // Never smaller than 60 by 22 pixels.
    return new Dimension(Math.max(MIN_WIDTH, d.width), Math.max(MIN_HEIGHT, d.height));
  }

  private String formatValue(double value)
  {
    String text = String.valueOf(value);
    int stringWidth = getSize().width;
    // Usable width is the component width less 4 pixels.
    stringWidth -= 4;
    FontMetrics metrics = getFontMetrics(getFont());
    if(metrics.stringWidth(text) <= stringWidth)
      return text;
    String exponent = "";
    int k;
    // For scientific notation the exponent part is kept whole and only the mantissa is shortened,
    // after reparsing it with the field's current format.
    if((k = text.indexOf("E")) != -1)
    {
      exponent = text.substring(k);
      text = text.substring(0, k);
      try
      {
        value = numberFormat.parse(text).doubleValue();
      }
      catch(ParseException e)
      {
        throw new DispatchException(e);
      }
    }
    // A fresh US format without grouping, shadowing the field of the same name, does the shortened
    // formatting.
    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
    numberFormat.setGroupingUsed(false);
    // Integer part up to and including the point; with no point, indexOf gives -1 and the prefix
    // is empty.
    String prefix = text.substring(0, text.indexOf('.') + 1);
    int digitsAllowed;
    if((digitsAllowed = stringWidth - metrics.stringWidth(prefix + exponent)) > 0)
    {
      // Pixels left divided by the width of "0" gives the fraction digits; e.g. 40 px left and 7
      // px digits allow 5.
      digitsAllowed /= metrics.stringWidth("0");
      numberFormat.setMaximumFractionDigits(digitsAllowed);
      return numberFormat.format(value) + exponent;
    }
    // When even the prefix and exponent do not fit, the field shows as many '#' as fit.
    text = "";
    for(; metrics.stringWidth(text + "#") <= stringWidth; text = text + "#");
    return text;
  }

  private static final int MIN_WIDTH = 60;
  private static final int MIN_HEIGHT = 22;
  private static final int PADDING = 2;
  private boolean strict;
  private double minValue;
  private double maxValue;
  private String pattern;
  private DecimalFormat decimalFormat;
  private NumberFormat numberFormat;
  private Context errorDialog;
  private static long serialVersionUID = 1L;

}
