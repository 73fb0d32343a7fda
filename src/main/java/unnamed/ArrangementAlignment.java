/*
 * An le arrangement whose alignmentType the instance initializer fixes at 1. arrange therefore
 * always takes the default branch to t21.o0, and toString always reports Arrangement#Top.
 */
package unnamed;

public final class ArrangementAlignment implements le {
   public final byte alignmentType;
   {
      alignmentType = 1;
   }


   @Override
   public final void arrange(f10 density, int totalSize, int[] sizes, int[] outPositions) {
      switch (alignmentType) {
         case 0:
            t21.p0(totalSize, sizes, outPositions, false);
            break;
         default:
            t21.o0(sizes, outPositions, false);
            break;
      }
   }

   @Override
   public final String toString() {
      switch (alignmentType) {
         case 0:
            return "Arrangement#Bottom";
         default:
            return "Arrangement#Top";
      }
   }
}
