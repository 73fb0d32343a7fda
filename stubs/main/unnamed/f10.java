/*
 * Stand-in for Compose's Density as arrangements receive it: pixels per dp.
 */
package unnamed;

public interface f10 {

   float getDensity();
}
