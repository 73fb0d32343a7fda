/*
 * Stand-in for Compose foundation's padding modifiers and Modifier.then under the names
 * MediaComposables calls, and navigationBarsPadding; sizes in dp, masks only mark defaulted zeros.
 */
package unnamed;

public final class PaddingModifiers {

   private PaddingModifiers() {
   }

   public static ModifierChain paddingSides(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
      return ModifierChain.of(modifier).with(new ModifierChain.Padding(start, top, end, bottom));
   }

   public static ModifierChain paddingAll(UiModifier modifier, float all) {
      return ModifierChain.of(modifier).with(new ModifierChain.Padding(all, all, all, all));
   }

   public static ModifierChain paddingAxes(UiModifier modifier, float horizontal, float vertical, int mask) {
      return ModifierChain.of(modifier).with(new ModifierChain.Padding(horizontal, vertical, horizontal, vertical));
   }

   public static ModifierChain then(UiModifier first, UiModifier second) {
      return ModifierChain.of(first).then(second);
   }

   public static ModifierChain navigationBarsPadding(UiModifier modifier) {
      return ModifierChain.of(modifier).with(new ModifierChain.NavigationBarPadding());
   }
}
