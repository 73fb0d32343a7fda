/*
 * Stand-in for Compose foundation's LayoutWeightElement: a share of the space a row or column
 * leaves over; fill makes the child take all of its share.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class WeightModifier extends ModifierChain {
   public final float weight;
   public final boolean fill;

   public WeightModifier(float weight, boolean fill) {
      super(null);
      this.weight = weight;
      this.fill = fill;
   }

   @Override
   List<Object> elements() {
      return Collections.singletonList(this);
   }
}
