/*
 * The EXIF tags of an image read from a stream: Android's own ExifInterface under the app's name,
 * with the two reads the info sheet makes in the newer library's form: ISO under its EXIF 2.3 name
 * and the location as a pair of doubles.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader extends ExifInterface {

   public ExifReader(InputStream input) throws IOException {
      super(input);
   }

   @Override
   public String getAttribute(String tag) {
      // The platform keeps ISO only under the older tag name.
      return super.getAttribute("PhotographicSensitivity".equals(tag) ? TAG_ISO_SPEED_RATINGS : tag);
   }

   /** Latitude and longitude in degrees, or null when the image has no location. */
   public double[] getLatLong() {
      float[] latLong = new float[2];
      return getLatLong(latLong) ? new double[]{latLong[0], latLong[1]} : null;
   }
}
