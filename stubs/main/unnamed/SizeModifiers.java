/*
 * Stand-in for Compose foundation's size modifiers: fillMaxSize and a minimum size in dp (NaN
 * leaves an axis alone).
 */
package unnamed;

public final class SizeModifiers {
   public static final UiModifier fillMaxSize = ModifierChain.single(new ModifierChain.Fill(1f, 1f));

   private SizeModifiers() {
   }

   public static ModifierChain size(UiModifier modifier, float width, float height) {
      return ModifierChain.of(modifier).with(new ModifierChain.Size(width, height, true));
   }
}
