/*
 * Works out the calendar date a photo or video was taken and caches the answer per item id. It
 * prefers the EXIF capture time and falls back to the stored taken timestamp. Each cache entry is
 * tied to the item's taken and modified values, so an edited item is resolved again.
 */
package unnamed;

import com.raldevex.galleryctrl.GalleryCtrlApp;

import java.io.InputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.concurrent.ConcurrentHashMap;

public final class PhotoDateResolver {
      private static final PhotoDateResolverCompanion Companion = new PhotoDateResolverCompanion();
      public GalleryCtrlApp app;
      /**
       * Maps an item id to a pair of a change stamp and the resolved date.
       */
      public ConcurrentHashMap cache;

      public final LocalDate resolveDate(ThumbnailRequest thumbnailRequest, ZoneId zoneId) {
            ConcurrentHashMap concurrentHashMap = this.cache;
            long id = thumbnailRequest.id;
            long modified = thumbnailRequest.dateModified;
            long taken = thumbnailRequest.dateTaken;
            ValuePair cached = (ValuePair) concurrentHashMap.get(Long.valueOf(id));
            if (cached != null) {
                  long longValue = 31;
                  // The stamp is taken * 31 + modified; for example, taken 1000 and modified 5
                  // give 31005. A change to either value normally gives a different stamp and a
                  // fresh lookup.
                  if (((Number) cached.first).longValue() != (taken * longValue) + modified) {
                        cached = null;
                  }
                  if (cached != null) {
                        return (LocalDate) cached.second;
                  }
            }
            String dateTimeText = null;
            String offsetText = null;
            // Videos skip EXIF reading and go straight to the timestamp fallback.
            if (!thumbnailRequest.isVideo()) {
                  try {
                        InputStream openInputStream = this.app.getContentResolver().openInputStream(thumbnailRequest.uri);
                        if (openInputStream != null) {
                              try {
                                    ExifReader exifReader = new ExifReader(openInputStream);
                                    dateTimeText = exifReader.getAttribute("DateTimeOriginal");
                                    offsetText = exifReader.getAttribute("OffsetTimeOriginal");
                                    if (offsetText == null) {
                                          offsetText = exifReader.getAttribute("OffsetTime");
                                    }
                              } catch (Throwable th) {
                                    offsetText = null;
                                    CloseUtils.closeFinally(openInputStream, th);
                                    throw th;
                              }
                              openInputStream.close();
                        }
                  } catch (Throwable th) {
                        // Read failures are swallowed and any text already read is kept, except
                        // the offset, which is cleared when the reader throws.
                        ResultUtils.createFailure(th);
                  }
            }
            DateTimeFormatter formatter = DateFormats.EXIF_DATE_TIME;
            LocalDateTime localDateTime = null;
            if (dateTimeText != null) {
                  CharSequence trimmed = StringUtils.trim(dateTimeText);
                  // Values shorter than 19 characters, the length of the EXIF date-time form, are
                  // dropped, and longer ones are cut to 19.
                  if (trimmed.length() < 19) {
                        trimmed = null;
                  }
                  if (trimmed != null) {
                        String substring = trimmed.toString().substring(0, 19);
                        // A value that starts with 0000 or is blank is treated as unset, and parse
                        // errors also leave the date unset.
                        if (!substring.startsWith("0000") && !StringUtils.isBlank(substring)) {
                              try {
                                    localDateTime = LocalDateTime.parse(substring, DateFormats.EXIF_DATE_TIME);
                              } catch (DateTimeParseException unused) {
                              }
                        }
                  }
            }
            // The EXIF date is taken as written, with no zone conversion.
            LocalDate localDate = localDateTime != null ? localDateTime.toLocalDate() : null;
            if (localDate == null) {
                  Instant ofEpochMilli = Instant.ofEpochMilli(taken);
                  ZoneOffset zoneOffset = null;
                  if (offsetText != null) {
                        String trimmedOffset = StringUtils.trim(offsetText).toString();
                        if (trimmedOffset.length() > 0) {
                              try {
                                    zoneOffset = ZoneOffset.of(trimmedOffset);
                              } catch (Exception ignored) {
                              }
                        }
                  }
                  // The fallback uses the EXIF offset if it parses and the given zone otherwise.
                  // For example, a timestamp at 20:00 UTC falls on the next day at +09:00.
                  localDate = zoneOffset != null ? ofEpochMilli.atOffset(zoneOffset).toLocalDate() : ofEpochMilli.atZone(zoneId).toLocalDate();
            }
            // The result is always non-null here, and it is cached even when only the fallback was
            // available.
            concurrentHashMap.put(Long.valueOf(id), new ValuePair(Long.valueOf((taken * 31) + modified), localDate));
            return localDate;
      }
}
