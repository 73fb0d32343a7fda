/*
 * Stand-in for Compose's ProvidableCompositionLocal: a key whose value a composer reads with
 * consume, falling back to the default computed from the composer when no one provides it.
 */
package unnamed;

import java.util.function.Function;

public final class CompositionKey {
   private final Function<Composer, Object> defaultValue;

   public CompositionKey(Function<Composer, Object> defaultValue) {
      this.defaultValue = defaultValue;
   }

   public Object defaultValue(Composer composer) {
      return defaultValue.apply(composer);
   }
}
