/*
 * Stand-in for the device's MediaStore provider (authority "media") for runs under Robolectric:
 * an SQLite table with MediaStore's column names indexes the image and video files under a root
 * folder. It answers query, insert, update, delete, getType, openFile and the thumbnail requests
 * of ContentResolver.loadThumbnail for content://media/<volume>/file, /images/media and
 * /video/media, each optionally followed by /<id>, on the volumes external and external_primary.
 * scan() picks up files added to or removed from the folder since the last scan. Sizes, dates and
 * thumbnails are all read from the real files; a video's duration, width and height from its MP4
 * headers (videoHeaders).
 */
package host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.robolectric.Robolectric;

public class MediaStoreProvider extends ContentProvider {
   private static final Uri FILES = MediaStore.Files.getContentUri("external");
   private static final Map<String, String> MIME_TYPES = Map.of(
         "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
         "webp", "image/webp", "heic", "image/heic", "mp4", "video/mp4", "3gp", "video/3gpp",
         "webm", "video/webm", "mkv", "video/x-matroska");
   private static final int IMAGE = 1;
   private static final int VIDEO = 3;

   private SQLiteDatabase db;
   private File root;

   public static MediaStoreProvider install(File root) {
      ProviderInfo info = new ProviderInfo();
      info.authority = MediaStore.AUTHORITY;
      MediaStoreProvider provider =
            Robolectric.buildContentProvider(MediaStoreProvider.class).create(info).get();
      provider.root = root.getAbsoluteFile();
      provider.scan();
      return provider;
   }

   @Override
   public boolean onCreate() {
      // SQLiteDatabase.create(null) makes an in-memory database, so unlike the device's media
      // store the index is lost with the provider; each install starts empty and rebuilds it from
      // the folder.
      db = SQLiteDatabase.create(null);
      db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
            + " _display_name TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER,"
            + " width INTEGER, height INTEGER, datetaken INTEGER, date_added INTEGER,"
            + " date_modified INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
            + " relative_path TEXT, duration INTEGER, is_favorite INTEGER, is_pending INTEGER,"
            + " volume_name TEXT)");
      return true;
   }

   /** Indexes the files under root that have no row yet and drops the rows whose file is gone. */
   public void scan() {
      // On a device the media scanner indexes new and removed files by itself; here the table
      // changes only when scan() runs, which install does once, so files written straight to the
      // folder need another call.
      boolean changed = false;
      Set<String> known = new HashSet<>();
      try (Cursor rows = db.query("files", new String[] {"_id", "_data"}, null, null, null, null,
            null)) {
         while (rows.moveToNext()) {
            if (new File(rows.getString(1)).isFile()) {
               known.add(rows.getString(1));
            } else {
               changed |= db.delete("files", "_id = ?", new String[] {rows.getString(0)}) > 0;
            }
         }
      }
      List<File> files = new ArrayList<>();
      collect(root, files);
      for (File file : files) {
         String mime = mimeOf(file.getName());
         if (mime != null && !known.contains(file.getAbsolutePath())) {
            ContentValues row = describe(file, mime, mediaType(mime));
            row.put("datetaken", takenAt(file, mime));
            db.insert("files", null, row);
            changed = true;
         }
      }
      if (changed) {
         notifyChange();
      }
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
         String sortOrder) {
      Cursor cursor = select(uri, projection, selection, selectionArgs, sortOrder);
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
      return cursor;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      restriction(uri);
      String name = values.getAsString("_display_name");
      String mime = values.containsKey("mime_type") ? values.getAsString("mime_type") : mimeOf(name);
      int type = typeOf(uri) != 0 ? typeOf(uri) : mediaType(mime);
      String folder = values.containsKey("relative_path")
            ? folder(values.getAsString("relative_path")) : type == VIDEO ? "Movies/" : "Pictures/";
      File file = new File(root, folder + name);
      try {
         file.getParentFile().mkdirs();
         // On a device, MediaStore would not create the file at this point; this stub creates an
         // empty file as soon as the row is inserted.
         file.createNewFile();
      } catch (IOException e) {
         throw new IllegalStateException("Cannot create " + file, e);
      }
      ContentValues row = describe(file, mime, type);
      Long taken = values.getAsLong("datetaken");
      row.put("datetaken", taken != null ? taken : file.lastModified());
      if (values.containsKey("is_pending")) {
         row.put("is_pending", values.getAsInteger("is_pending"));
      }
      long id = db.insert("files", null, row);
      notifyChange();
      String volume = uri.getPathSegments().get(0);
      return ContentUris.withAppendedId(type == VIDEO ? MediaStore.Video.Media.getContentUri(volume)
            : MediaStore.Images.Media.getContentUri(volume), id);
   }

   /** Applies values; a new relative_path or _display_name moves the file. Remeasures the file. */
   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      int count = 0;
      String[] columns = {"_id", "_data", "relative_path", "_display_name", "mime_type"};
      try (Cursor rows = select(uri, columns, selection, selectionArgs, null)) {
         while (rows.moveToNext()) {
            ContentValues row = new ContentValues(values);
            File file = new File(rows.getString(1));
            if (values.containsKey("relative_path") || values.containsKey("_display_name")) {
               String folder = values.containsKey("relative_path")
                     ? folder(values.getAsString("relative_path")) : rows.getString(2);
               String name = values.containsKey("_display_name")
                     ? values.getAsString("_display_name") : rows.getString(3);
               File moved = new File(root, folder + name);
               if (!moved.equals(file)) {
                  moved.getParentFile().mkdirs();
                  if (!file.renameTo(moved)) {
                     throw new IllegalStateException("Cannot move " + file + " to " + moved);
                  }
                  file = moved;
               }
               place(row, file);
            }
            measure(row, file, rows.getString(4));
            count += db.update("files", row, "_id = ?", new String[] {rows.getString(0)});
         }
      }
      if (count > 0) {
         notifyChange();
      }
      return count;
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      int count = 0;
      String[] columns = {"_id", "_data"};
      try (Cursor rows = select(uri, columns, selection, selectionArgs, null)) {
         while (rows.moveToNext()) {
            new File(rows.getString(1)).delete();
            count += db.delete("files", "_id = ?", new String[] {rows.getString(0)});
         }
      }
      if (count > 0) {
         notifyChange();
      }
      return count;
   }

   @Override
   public String getType(Uri uri) {
      restriction(uri);
      if (!isItem(uri)) {
         int type = typeOf(uri);
         return "vnd.android.cursor.dir/" + (type == IMAGE ? "image" : type == VIDEO ? "video" : "file");
      }
      try (Cursor row = select(uri, new String[] {"mime_type"}, null, null, null)) {
         return row.moveToFirst() ? row.getString(0) : null;
      }
   }

   @Override
   public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
      File file = fileOf(uri);
      if (mode.contains("w")) {
         file.getParentFile().mkdirs();
      } else if (!file.isFile()) {
         throw new FileNotFoundException("No file " + file);
      }
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
   }

   /** With ContentResolver.EXTRA_SIZE in opts, a JPEG that fits in that size; else the file. */
   @Override
   public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts)
         throws FileNotFoundException {
      Point size = opts == null ? null : opts.getParcelable(ContentResolver.EXTRA_SIZE, Point.class);
      if (size == null) {
         return new AssetFileDescriptor(openFile(uri, "r"), 0, AssetFileDescriptor.UNKNOWN_LENGTH);
      }
      File file = fileOf(uri);
      if (!file.isFile()) {
         throw new FileNotFoundException("No file " + file);
      }
      Bitmap picture = getType(uri).startsWith("video/") ? frameOf(file) : sampled(file, size);
      if (picture == null) {
         throw new FileNotFoundException("No picture in " + file);
      }
      int width = picture.getWidth();
      int height = picture.getHeight();
      double scale = Math.min(1, Math.min((double) size.x / width, (double) size.y / height));
      width = Math.max(1, Math.min(size.x, (int) Math.round(width * scale)));
      height = Math.max(1, Math.min(size.y, (int) Math.round(height * scale)));
      Bitmap thumbnail = Bitmap.createScaledBitmap(picture, width, height, true);
      String name = "thumb-" + ContentUris.parseId(uri) + "-" + width + "x" + height + ".tmp";
      File out = new File(getContext().getCacheDir(), name);
      try (FileOutputStream stream = new FileOutputStream(out)) {
         // MediaStore keeps the thumbnails it makes in its own cache; this stub decodes the source
         // and writes a new JPEG to the app's cache folder on every request that gives a size.
         thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, stream);
      } catch (IOException e) {
         throw new FileNotFoundException("Cannot write " + out + ": " + e);
      }
      ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_ONLY);
      return new AssetFileDescriptor(fd, 0, out.length());
   }

   private Cursor select(Uri uri, String[] projection, String selection, String[] args,
         String sortOrder) {
      String where = restriction(uri);
      if (isItem(uri)) {
         List<String> withId = new ArrayList<>(List.of(uri.getLastPathSegment()));
         withId.addAll(Arrays.asList(args == null ? new String[0] : args));
         args = withId.toArray(new String[0]);
      }
      if (selection != null && !selection.isEmpty()) {
         where += " AND (" + selection + ")";
      }
      // MediaStore leaves pending rows (is_pending = 1) and trashed items out of queries unless
      // asked for them; this stub has no such filter and returns every matching row.
      return db.query("files", projection, where, args, null, null, sortOrder);
   }

   /** The file of an item URI's row, which may not exist; FileNotFoundException without a row. */
   private File fileOf(Uri uri) throws FileNotFoundException {
      if (isItem(uri)) {
         try (Cursor row = select(uri, new String[] {"_data"}, null, null, null)) {
            if (row.moveToFirst()) {
               return new File(row.getString(0));
            }
         }
      }
      throw new FileNotFoundException("No item " + uri);
   }

   /** The rows a URI names, as SQL: its media type and, for an item, its id (the first argument). */
   private static String restriction(Uri uri) {
      List<String> path = uri.getPathSegments();
      int type = typeOf(uri);
      if (!MediaStore.AUTHORITY.equals(uri.getAuthority()) || type < 0
            || path.size() > (type == 0 ? 3 : 4)
            || !(path.get(0).equals("external") || path.get(0).equals("external_primary"))) {
         // MediaStore serves more collections and volumes, audio and downloads among them; any URI
         // outside images, video and files on external or external_primary is refused here.
         throw new IllegalArgumentException("Unknown URI " + uri);
      }
      String where = type == 0 ? "media_type IN (1, 3)" : "media_type = " + type;
      return isItem(uri) ? "_id = ? AND " + where : where;
   }

   /** IMAGE or VIDEO for those collections, 0 for files, -1 for none. */
   private static int typeOf(Uri uri) {
      List<String> path = uri.getPathSegments();
      if (path.size() >= 2 && path.get(1).equals("file")) {
         return 0;
      } else if (path.size() >= 3 && path.get(2).equals("media")) {
         return path.get(1).equals("images") ? IMAGE : path.get(1).equals("video") ? VIDEO : -1;
      }
      return -1;
   }

   private static boolean isItem(Uri uri) {
      return uri.getPathSegments().size() == (typeOf(uri) == 0 ? 3 : 4);
   }

   private void notifyChange() {
      // MediaStore notifies the changed item's URI and its collections; this stub always notifies
      // only the external files collection, so an observer of the images or video collection URI
      // alone is not matched.
      getContext().getContentResolver().notifyChange(FILES, null);
   }

   private static void collect(File folder, List<File> files) {
      File[] children = folder.listFiles();
      if (children == null) {
         return;
      }
      Arrays.sort(children);
      for (File child : children) {
         if (child.isDirectory()) {
            collect(child, files);
         } else if (child.isFile()) {
            files.add(child);
         }
      }
   }

   private static String mimeOf(String name) {
      return MIME_TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
   }

   private static int mediaType(String mime) {
      return mime != null && mime.startsWith("video/") ? VIDEO : IMAGE;
   }

   private static String folder(String relativePath) {
      return relativePath.isEmpty() || relativePath.endsWith("/") ? relativePath : relativePath + "/";
   }

   /** A row for file, all but its date taken. */
   private ContentValues describe(File file, String mime, int type) {
      ContentValues row = new ContentValues();
      place(row, file);
      row.put("mime_type", mime);
      row.put("media_type", type);
      // MediaStore sets date_added to the time of insertion; this stub uses the file's
      // modification time, so a file copied in keeps its old date.
      row.put("date_added", file.lastModified() / 1000);
      row.put("date_modified", file.lastModified() / 1000);
      row.put("is_favorite", 0);
      row.put("is_pending", 0);
      row.put("volume_name", "external_primary");
      measure(row, file, mime);
      return row;
   }

   /** The columns that follow from where file is: path, name, bucket and relative path. */
   private void place(ContentValues row, File file) {
      File folder = file.getParentFile();
      row.put("_data", file.getAbsolutePath());
      row.put("_display_name", file.getName());
      row.put("bucket_id", folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
      row.put("bucket_display_name", folder.getName());
      row.put("relative_path", folder(root.toPath().relativize(folder.toPath()).toString()));
   }

   /** The columns read from the file's content: size, width, height and duration. */
   private static void measure(ContentValues row, File file, String mime) {
      long width = 0;
      long height = 0;
      long duration = 0;
      if (mime != null && mime.startsWith("video/")) {
         try (FileChannel channel = FileChannel.open(file.toPath())) {
            long[] headers = videoHeaders(channel);
            duration = headers[0];
            width = headers[1];
            height = headers[2];
         } catch (IOException | RuntimeException e) {
            // Not a video it can read: no dimensions and no duration.
         }
      } else if (file.length() > 0) {
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(file.getAbsolutePath(), options);
         width = Math.max(0, options.outWidth);
         height = Math.max(0, options.outHeight);
      }
      row.put("_size", file.length());
      row.put("width", width);
      row.put("height", height);
      row.put("duration", duration);
   }

   /**
    * The duration in milliseconds, width and height of an MP4 (or 3GP) video: the duration from
    * the movie header (moov/mvhd), the size from the first track header (moov/trak/tkhd) with one,
    * which is the video track's. Zeros for what the file does not hold, as in another format.
    */
   public static long[] videoHeaders(FileChannel channel) throws IOException {
      long[] headers = new long[3];
      readBoxes(channel, 0, channel.size(), headers);
      return headers;
   }

   /** Reads the boxes from start to end, descending into moov and trak. */
   private static void readBoxes(FileChannel channel, long start, long end, long[] headers)
         throws IOException {
      for (long at = start; at + 8 <= end; ) {
         ByteBuffer box = read(channel, at, 16);
         if (box.limit() < 8) {
            return;
         }
         long size = box.getInt(0) & 0xFFFFFFFFL;
         String type = new String(box.array(), 4, 4, StandardCharsets.ISO_8859_1);
         int header = 8;
         if (size == 1 && box.limit() == 16) {
            size = box.getLong(8);
            header = 16;
         } else if (size == 0) {
            size = end - at;
         }
         if (size < header || size > end - at) {
            return;
         }
         if (type.equals("moov") || type.equals("trak")) {
            readBoxes(channel, at + header, at + size, headers);
         } else if (type.equals("mvhd")) {
            // version, flags, two dates (4 or 8 bytes each), time scale, duration (4 or 8)
            ByteBuffer body = read(channel, at + header, 32);
            boolean wide = body.get(0) == 1;
            long scale = body.getInt(wide ? 20 : 12) & 0xFFFFFFFFL;
            long duration = wide ? body.getLong(24) : body.getInt(16) & 0xFFFFFFFFL;
            headers[0] = scale == 0 ? 0 : duration * 1000 / scale;
         } else if (type.equals("tkhd") && headers[1] == 0) {
            // width and height are 16.16 fixed point after the matrix, at 76 (88 in version 1)
            ByteBuffer body = read(channel, at + header, 96);
            int offset = body.get(0) == 1 ? 88 : 76;
            if (body.limit() >= offset + 8) {
               headers[1] = (body.getInt(offset) & 0xFFFFFFFFL) >> 16;
               headers[2] = (body.getInt(offset + 4) & 0xFFFFFFFFL) >> 16;
            }
         }
         at += size;
      }
   }

   /** Up to length bytes at position, big-endian; its limit is what the file had. */
   private static ByteBuffer read(FileChannel channel, long position, int length) throws IOException {
      ByteBuffer buffer = ByteBuffer.allocate(length);
      while (buffer.hasRemaining() && channel.read(buffer, position + buffer.position()) > 0) {
         // reads until full or at the end
      }
      return buffer.flip();
   }

   /** EXIF DateTimeOriginal of an image, at its OffsetTimeOriginal if given; else lastModified. */
   private static long takenAt(File file, String mime) {
      if (mime.startsWith("image/")) {
         try {
            ExifInterface exif = new ExifInterface(file);
            String taken = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            String offset = exif.getAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL);
            if (taken != null && offset != null) {
               return new SimpleDateFormat("yyyy:MM:dd HH:mm:ssXXX", Locale.ROOT)
                     .parse(taken + offset).getTime();
            } else if (taken != null) {
               return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ROOT).parse(taken).getTime();
            }
         } catch (IOException | ParseException | RuntimeException e) {
            // No readable EXIF date: the file's date below.
         }
      }
      // Videos always take the file's modification time here, though MediaStore reads a video's
      // date taken from its own metadata.
      return file.lastModified();
   }

   /** The image decoded with the largest power-of-two sample that keeps it at least size. */
   private static Bitmap sampled(File file, Point size) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getAbsolutePath(), options);
      if (options.outWidth <= 0 || options.outHeight <= 0) {
         return null;
      }
      int sample = 1;
      while (options.outWidth / (sample * 2) >= size.x
            && options.outHeight / (sample * 2) >= size.y) {
         sample *= 2;
      }
      options.inJustDecodeBounds = false;
      options.inSampleSize = sample;
      return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
   }

   private static Bitmap frameOf(File file) {
      try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
         retriever.setDataSource(file.getAbsolutePath());
         return retriever.getFrameAtTime();
      } catch (IOException | RuntimeException e) {
         return null;
      }
   }
}
