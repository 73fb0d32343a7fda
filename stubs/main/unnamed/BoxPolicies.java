/*
 * Stand-in for Compose foundation's box measure policy factory (maybeCachedBoxMeasurePolicy);
 * propagateMinConstraints is not supported and taken as false.
 */
package unnamed;

public final class BoxPolicies {

   private BoxPolicies() {
   }

   public static BoxPolicy create(BoxAlignment alignment, boolean propagateMinConstraints) {
      return new BoxPolicy(alignment);
   }
}
