/*
 * Stand-in for Compose's Brush; only solid colours (SolidColor) exist in the stand-in.
 */
package unnamed;

public abstract class PaintBrush {
}
