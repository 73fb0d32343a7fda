/*
 * Draw callback that clips to a circle and applies a colour filter. It builds a circular path from
 * the cache's packed size and a BlendModeColorFilter from the packed colour with blend mode id 5.
 * It wraps both, with shape and enabled, in a DrawContentBlock and returns whatever cache.onDraw
 * gives for that block.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

import java.lang.invoke.VarHandle;

public final class ColorFilterModifier implements OneArgFunction {
   public long color;
   public LazyValue shape;
   public boolean enabled;

   @Override
   public final Object applyEffect(Object p1) {
      long color = this.color;
      LazyValue shape = this.shape;
      boolean enabled = this.enabled;
      DrawCache cache = (DrawCache) p1;
      // Radius is half of the packed width
      OutlinePath path = MiscUtils.circlePath(cache, Float.intBitsToFloat((int) (cache.drawParams.packedSize() >> 32)) / 2.0F);
      // The packed long colour becomes an ARGB int for the platform filter. The spec keeps both
      // the filter and the original long, with the same mode id.
      int argb = CoroutineLaunchers.toArgb(color);
      BlendMode mode = BlendModes.fromId(5);
      BlendModeColorFilter filter = new BlendModeColorFilter(argb, mode);

      ColorFilterSpec spec = new ColorFilterSpec();
      spec.nativeFilter = filter;
      spec.color = color;
      spec.blendMode = 5;
      VarHandle.storeStoreFence();
      DrawContentBlock block = new DrawContentBlock((byte) 0);
      block.shape = shape;
      block.enabled = enabled;
      block.path = path;
      block.filter = spec;
      // The fence orders the block's field writes before the block is handed to onDraw.
      VarHandle.storeStoreFence();
      return cache.onDraw(block);
   }
}
