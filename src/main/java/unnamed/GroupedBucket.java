/*
 * One album: a media-store folder (bucket) with its name, the item that stands for it (the newest)
 * and how many items it holds.
 */
package unnamed;

public final class GroupedBucket {
   public final long bucketId;
   public final String name;
   public final ThumbnailRequest cover;
   public final int count;

   public GroupedBucket(long bucketId, String name, ThumbnailRequest cover, int count) {
      this.bucketId = bucketId;
      this.name = name;
      this.cover = cover;
      this.count = count;
   }
}
