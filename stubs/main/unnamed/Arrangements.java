/*
 * Stand-in for Compose foundation's Arrangement.Start (through t21's placement helpers, by layout
 * direction) and Arrangement.spacedBy, and for Modifier.clip.
 */
package unnamed;

public final class Arrangements {
   public static final HorizontalArrangement START = (density, totalSize, sizes, direction, outPositions) -> {
      if (direction == WritingDirection.Ltr) {
         t21.o0(sizes, outPositions, false);
      } else {
         t21.p0(totalSize, sizes, outPositions, true);
      }
   };

   private Arrangements() {
   }

   /** Children one after another with space dp between them, mirrored right to left in Rtl. */
   static HorizontalArrangement spacedBy(float space) {
      return new HorizontalArrangement() {
         @Override
         public void placeHorizontally(f10 density, int totalSize, int[] sizes, WritingDirection direction, int[] outPositions) {
            int spacePixels = Math.round(space * density.getDensity());
            int occupied = 0;
            boolean reversed = direction == WritingDirection.Rtl;
            for (int step = 0; step < sizes.length; step++) {
               int index = reversed ? sizes.length - 1 - step : step;
               outPositions[index] = Math.min(occupied, totalSize - sizes[index]);
               occupied = outPositions[index] + sizes[index] + Math.min(spacePixels, totalSize - outPositions[index] - sizes[index]);
            }
         }

         @Override
         public float spacing() {
            return space;
         }
      };
   }

   static ModifierChain clip(UiModifier modifier, ShapeValue shape) {
      return ModifierChain.of(modifier).with(new ModifierChain.Clip(shape));
   }
}
