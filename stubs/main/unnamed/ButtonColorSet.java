/*
 * Stand-in for Material's ButtonColors: container and content colours, enabled and disabled.
 */
package unnamed;

/**
 * Equality here is by identity, since no equals is defined, unlike Material's ButtonColors, whose
 * equals compares all four colours.
 */
public final class ButtonColorSet {
   public final long containerColor;
   public final long contentColor;
   public final long disabledContainerColor;
   public final long disabledContentColor;

   public ButtonColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.disabledContainerColor = disabledContainerColor;
      this.disabledContentColor = disabledContentColor;
   }
}
