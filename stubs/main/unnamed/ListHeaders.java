/*
 * Stand-in for three Material pieces: a section header (a small title in the accent colour), a
 * toolbar action (an icon button) and a TextButton (accent-coloured clickable text). The defaults
 * masks are honoured: a defaulted enabled is true and a defaulted tint or colour is the theme's.
 */
package unnamed;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ListHeaders {
   private static final int TEXT_BUTTON_KEY = 0x7462746e;

   private ListHeaders() {
   }

   public static void sectionHeader(String title, Object modifier, long color, Composer composer, int changed, int defaults) {
      if ((defaults & 4) != 0 || !Colors.isSpecified(color)) {
         color = ((ColorSet) composer.consume(ColorLocals.LOCAL)).accent;
      }
      TextStyleSpec style = ((TypographySet) composer.consume(ThemeLocals.LOCAL)).subheadingStyle;
      TextComposables.text(title, PaddingModifiers.paddingAxes((UiModifier) modifier, 24f, 8f, 0), color, 0L, 0L, null, 0L, 0, false, 1, 0, style, composer, 0, 0, 0);
   }

   public static void toolbarAction(ImageVector icon, String contentDescription, Function0 onClick, Object modifier, float size, long tint, boolean enabled, Composer composer, int changed, int defaults) {
      IconButtons.iconButton(icon, contentDescription, onClick, modifier, size, tint, enabled, composer, changed, defaults);
   }

   public static void textButton(String text, Function0 onClick, Object modifier, Object shape, boolean enabled, long containerColor, long contentColor, Composer composer, int changed, int defaults) {
      if ((defaults & 16) != 0) {
         enabled = true;
      }
      long color = Colors.isSpecified(contentColor) ? contentColor : ((ColorSet) composer.consume(ColorLocals.LOCAL)).accent;
      TextView view = (TextView) composer.startLeaf(TEXT_BUTTON_KEY, TextView::new);
      TextComposables.show(view, text, color, TextStyles.label, 1);
      ModifierChain.of((UiModifier) modifier).with(new ModifierChain.Size(Float.NaN, 40f, true)).with(new ModifierChain.Clickable(enabled, onClick))
            .with(new ModifierChain.Padding(12f, 10f, 12f, 10f)).applyTo(view);
      view.setAlpha(enabled ? 1f : 0.38f);
      composer.end(true);
   }
}
