/*
 * Stand-in for Compose foundation's Modifier.background(color, shape).
 */
package unnamed;

public final class Backgrounds {

   private Backgrounds() {
   }

   public static ModifierChain background(UiModifier modifier, long color, ShapeValue shape) {
      return ModifierChain.of(modifier).with(new ModifierChain.Background(color, shape));
   }
}
