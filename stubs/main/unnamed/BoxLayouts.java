/*
 * Stand-in for Compose foundation's box measure policy factory under the name ComposeLambda calls.
 */
package unnamed;

public final class BoxLayouts {

   private BoxLayouts() {
   }

   public static MeasureRule measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
      return BoxPolicies.create(alignment, propagateMinConstraints);
   }
}
