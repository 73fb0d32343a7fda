/*
 * Stand-in for Material's ButtonElevation; the stand-in draws no shadows.
 */
package unnamed;

public final class ButtonElevationSet {
}
