/*
 * Stand-in for Material's LocalColorScheme (a ColorSet for the context's day or night mode) and
 * LocalContentColor (a packed colour; the scheme's primary text colour unless provided).
 */
package unnamed;

import android.content.res.Configuration;

public final class ColorLocals {
   public static final CompositionKey LOCAL = new CompositionKey(composer -> ColorSet.forNight(
         (composer.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES));
   public static final CompositionKey CONTENT = new CompositionKey(composer -> ((ColorSet) composer.consume(LOCAL)).primaryText);

   private ColorLocals() {
   }
}
