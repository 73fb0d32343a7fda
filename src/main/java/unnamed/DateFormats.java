/*
 * Date formats the app reads: the EXIF date-time form ("2024:06:01 18:30:00").
 */
package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class DateFormats {
   public static final DateTimeFormatter EXIF_DATE_TIME = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss", Locale.ROOT);

   private DateFormats() {
   }
}
