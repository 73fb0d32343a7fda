/*
 * Stand-in for Compose's PathBuilder: records path commands as PathNodes in nodes. The byte is the
 * R8 merge tag the callers pass.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Each call appends a PathNode keyed by a command letter and returns nothing, unlike Compose,
 * whose PathBuilder methods return the builder and add typed PathNode subclasses; the tag is only
 * stored.
 */
public class PathBuilder {
   public final byte tag;
   public final ArrayList<PathNode> nodes = new ArrayList<>();

   public PathBuilder(byte tag) {
      this.tag = tag;
   }

   public final void moveTo(float x, float y) {
      nodes.add(new PathNode('M', x, y));
   }

   public final void moveToRelative(float dx, float dy) {
      nodes.add(new PathNode('m', dx, dy));
   }

   public final void lineTo(float x, float y) {
      nodes.add(new PathNode('L', x, y));
   }

   public final void lineToRelative(float dx, float dy) {
      nodes.add(new PathNode('l', dx, dy));
   }

   public final void horizontalLineTo(float x) {
      nodes.add(new PathNode('H', x));
   }

   public final void horizontalLineToRelative(float dx) {
      nodes.add(new PathNode('h', dx));
   }

   public final void verticalLineTo(float y) {
      nodes.add(new PathNode('V', y));
   }

   public final void verticalLineToRelative(float dy) {
      nodes.add(new PathNode('v', dy));
   }

   public final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
      nodes.add(new PathNode('C', x1, y1, x2, y2, x3, y3));
   }

   public final void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
      nodes.add(new PathNode('c', dx1, dy1, dx2, dy2, dx3, dy3));
   }

   public final void reflectiveCurveTo(float x2, float y2, float x3, float y3) {
      nodes.add(new PathNode('S', x2, y2, x3, y3));
   }

   public final void reflectiveCurveToRelative(float dx2, float dy2, float dx3, float dy3) {
      nodes.add(new PathNode('s', dx2, dy2, dx3, dy3));
   }

   public final void close() {
      nodes.add(new PathNode('Z'));
   }
}
