/*
 * Stand-in for Material's Text: a TextView with the colour (the content colour when unspecified),
 * the style's size, weight, letter spacing and capitals, and maxLines with an end ellipsis (0 =
 * unlimited). Of the R8-thinned arguments only text, modifier, color, maxLines and style carry
 * values; the defaults mask is numbered against the original Text and is ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public final class TextComposables {
   private static final int TEXT_KEY = 0x74657874;

   private TextComposables() {
   }

   public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
      TextView view = (TextView) composer.startLeaf(TEXT_KEY, TextView::new);
      long shown = Colors.isSpecified(color) ? color : (Long) composer.consume(ColorLocals.CONTENT);
      show(view, text, shown, style, maxLines);
      ModifierChain.of(modifier).applyTo(view);
      composer.end(true);
   }

   static void show(TextView view, String text, long color, TextStyleSpec style, int maxLines) {
      if (!text.contentEquals(view.getText())) {
         view.setText(text);
      }
      view.setTextColor(Colors.argb(color));
      view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
      view.setTypeface(Typeface.create(Typeface.DEFAULT, style.fontWeight, false));
      view.setLetterSpacing(style.letterSpacing / style.fontSize);
      view.setAllCaps(style.allCaps);
      view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
      view.setEllipsize(maxLines > 0 ? TextUtils.TruncateAt.END : null);
   }
}
