/*
 * Watches the media store for the media repository: any change under the external files URI (the
 * repository registers it with its descendants) reloads the library. Changes arrive on the
 * handler's looper; the reload itself runs on the repository's scope.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class MediaObserver extends ContentObserver {
   private final ThumbnailCache repository;

   public MediaObserver(ThumbnailCache repository, Handler handler, byte kind) {
      super(handler);
      this.repository = repository;
   }

   @Override
   public void onChange(boolean selfChange) {
      ThumbnailCache.startLoad(repository);
   }
}
