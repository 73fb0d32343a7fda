/*
 * A bitmap cache bounded by the bitmaps' byte count rather than their number: the media
 * repository's thumbnails use one of 64 MB (kind 0), the vault's thumbnails one of 32 MB (kind 1).
 * Both kinds size their entries the same way, so the kind is not kept.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class SizedCache extends LruCache<String, Bitmap> {

   public SizedCache(int maxBytes, byte kind) {
      super(maxBytes);
   }

   @Override
   protected int sizeOf(String key, Bitmap value) {
      return value.getAllocationByteCount();
   }
}
