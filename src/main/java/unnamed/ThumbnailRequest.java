/*
 * One photo or video of the media store, as the screens show it: id and content URI, display name,
 * MIME type, date taken (epoch ms), date modified (epoch s), pixel size, byte size, duration (ms,
 * videos), folder (bucket) id and name, and the favourite flag.
 */
package unnamed;

import android.net.Uri;

public final class ThumbnailRequest {
   public long id;
   public Uri uri;
   public String displayName;
   public String mimeType;
   public long dateTaken;
   public long dateModified;
   public int width;
   public int height;
   public long sizeBytes;
   public long duration;
   public long bucketId;
   public String folderName;
   public boolean isFavorite;

   public boolean isVideo() {
      return mimeType != null && mimeType.startsWith("video/");
   }

   /** Left out of the duplicate scan: videos. */
   public boolean isSkipped() {
      return isVideo();
   }
}
