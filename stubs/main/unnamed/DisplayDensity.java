/*
 * Stand-in for Compose's Density as MultiTypeHolder's fling reads it (pixels per dp).
 */
package unnamed;

public interface DisplayDensity {

   float getDensity();
}
