/*
 * Stand-in for Compose's Density as MultiTypeHolder's fling and the viewer's image load read it
 * (pixels per dp).
 */
package unnamed;

public interface DisplayDensity {

   float getDensity();

   default float density() {
      return getDensity();
   }
}
