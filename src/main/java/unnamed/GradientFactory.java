/*
 * Builds Android linear, radial and sweep shaders from points packed into longs, and passes colors
 * and stops unchanged to the platform constructors. One shared instance serves all callers, and
 * the class holds no state.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
      public static final GradientFactory INSTANCE = new GradientFactory();

      // Each point is packed as the float bits of x (high 32 bits) and y (low 32 bits).
      public final LinearGradient linearGradient(long start, long end, long[] colors, float[] stops, int tileMode) {
            // Casting after the shift keeps exactly the upper 32 bits, so the y half never affects
            // x.
            return new LinearGradient(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), colors, stops, StreamUtils.toTileMode(tileMode));
      }

      /**
       * The centre is unpacked the same way. The radius is used as given, and the tile mode is
       * mapped through StreamUtils.toTileMode as in the linear case.
       */
      public final RadialGradient radialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
            return new RadialGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), radius, colors, stops, StreamUtils.toTileMode(tileMode));
      }

      public final SweepGradient sweepGradient(long center, long[] colors, float[] stops) {
            return new SweepGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), colors, stops);
      }
}
