/*
 * Stand-in for Material's Typography: the fifteen baseline styles and the fifteen emphasised ones,
 * kept in the order given.
 */
package unnamed;

public final class bf2 {
   /**
    * Material's Typography exposes each style as its own named property; this stub keeps all
    * thirty only in this array, in the constructor's parameter order.
    */
   public final Object[] styles;

   public bf2(Object displayLarge, Object displayMedium, Object displaySmall, Object headlineLarge,
         Object headlineMedium, Object headlineSmall, Object titleLarge, Object titleMedium,
         Object titleSmall, Object bodyLarge, Object bodyMedium, Object bodySmall, Object labelLarge,
         Object labelMedium, Object labelSmall, Object displayLargeEmphasized,
         Object displayMediumEmphasized, Object displaySmallEmphasized, Object headlineLargeEmphasized,
         Object headlineMediumEmphasized, Object headlineSmallEmphasized, Object titleLargeEmphasized,
         Object titleMediumEmphasized, Object titleSmallEmphasized, Object bodyLargeEmphasized,
         Object bodyMediumEmphasized, Object bodySmallEmphasized, Object labelLargeEmphasized,
         Object labelMediumEmphasized, Object labelSmallEmphasized) {
      this.styles = new Object[] {displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
         headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge,
         labelMedium, labelSmall, displayLargeEmphasized, displayMediumEmphasized, displaySmallEmphasized,
         headlineLargeEmphasized, headlineMediumEmphasized, headlineSmallEmphasized, titleLargeEmphasized,
         titleMediumEmphasized, titleSmallEmphasized, bodyLargeEmphasized, bodyMediumEmphasized,
         bodySmallEmphasized, labelLargeEmphasized, labelMediumEmphasized, labelSmallEmphasized};
   }
}
