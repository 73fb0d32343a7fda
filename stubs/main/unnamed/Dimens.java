/*
 * Stand-in for Compose foundation's Modifier.height and fillMaxWidth under the names
 * ComposableSectionLambda calls.
 */
package unnamed;

public final class Dimens {

   private Dimens() {
   }

   public static ModifierChain height(UiModifier modifier, float height) {
      return ModifierChain.of(modifier).with(new ModifierChain.Size(Float.NaN, height, false));
   }

   public static ModifierChain fixedHeight(UiModifier modifier, float height) {
      return height(modifier, height);
   }

   public static ModifierChain fillWidth(UiModifier modifier, float fraction) {
      return ModifierChain.of(modifier).with(new ModifierChain.Fill(fraction, 0f));
   }
}
