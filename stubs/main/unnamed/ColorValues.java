/*
 * Stand-in for Compose's Color.Black under the name ComposableSectionLambda reads.
 */
package unnamed;

public final class ColorValues {
   public static final long BLACK = Colors.black;

   private ColorValues() {
   }
}
