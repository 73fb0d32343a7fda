/*
 * One photo or video of the media store, as the screens show it: display name, MIME type, date
 * taken (epoch ms), pixel size, byte size, duration (ms, videos), folder name and the favourite
 * flag.
 */
package unnamed;

public final class ThumbnailRequest {
   public String name;
   public String mimeType;
   public long dateTaken;
   public int width;
   public int height;
   public long sizeBytes;
   public long duration;
   public String folderName;
   public boolean isFavorite;

   public boolean isVideo() {
      return mimeType != null && mimeType.startsWith("video/");
   }
}
