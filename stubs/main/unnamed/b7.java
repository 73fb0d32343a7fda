/*
 * Stand-in for Compose's path measure: it wraps the platform PathMeasure a.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class b7 {
   public PathMeasure a;
}
