/*
 * Stand-in for Material's LocalTypography; the default is TypographySet's.
 */
package unnamed;

public final class ThemeLocals {
   public static final CompositionKey LOCAL = new CompositionKey(composer -> TypographySet.DEFAULT);

   private ThemeLocals() {
   }
}
