/*
 * Captures every argument of a button call and replays that call when invoked, returning unit.
 */
package unnamed;

import kotlin.Unit;

public final class ProfileUpdateCoroutine implements BinaryFunction {
      public NullaryFunction onClick;
      public ModifierChain modifier;
      public boolean enabled;
      public ShapeValue shape;
      public ButtonColorSet colors;
      public ButtonElevationSet elevation;
      public PaddingSpec padding;
      public TernaryFunction content;
      public int changed;
      public short defaults;

      @Override
      public final Object invoke(Object host, Object flags) {
            // The second argument is ignored. The stored changed flags get their lowest bit set
            // before passing through updateChangedFlags.
            ButtonComposables.button(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.padding, this.content, (ComposeHost) host, ComposeFlags.updateChangedFlags(this.changed | 1), this.defaults);
            return Unit.INSTANCE;
      }
}
