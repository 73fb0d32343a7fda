/*
 * The grey box shown where an image is still loading: it fills the space the modifier gives it.
 * defaults bit 1 means no modifier was given.
 */
package unnamed;

public final class PlaceholderBox {

   private PlaceholderBox() {
   }

   public static void render(ModifierChain modifier, UiComposer composer, int changed, int defaults) {
      if ((defaults & 1) != 0 || modifier == null) {
         modifier = EmptyModifier.INSTANCE;
      }
      long color = Colors.withAlpha(0.12f, ((ColorSet) composer.consume(ColorLocals.LOCAL)).primaryText);
      ComposeUtils.spacer(composer, Backgrounds.background(PaddingModifiers.then(SizeModifiers.fillMaxSize, modifier), color, CoroutineLaunchers.backgroundShape));
   }
}
