/*
 * Builds the stand-in's own icons, on a 24 x 24 viewport, from filled polygons (a hole is a
 * polygon wound the other way) and regular polygons standing for circles.
 */
package unnamed;

final class SimpleIcons {

   private SimpleIcons() {
   }

   static ImageVector polygons(String name, float[]... polygons) {
      ImageVectorBuilder builder = new ImageVectorBuilder(name, 24f, 24f, 24f, 24f, 0L, 0, false, 96);
      PathBuilder path = new PathBuilder((byte) 27);
      for (float[] points : polygons) {
         path.moveTo(points[0], points[1]);
         for (int index = 2; index < points.length; index += 2) {
            path.lineTo(points[index], points[index + 1]);
         }
         path.close();
      }
      ImageVectorBuilder.addPath(builder, path.nodes, new SolidColor(Colors.black));
      return builder.build();
   }

   /** A circle as a 16-sided polygon; clockwise false winds it the other way, for a hole. */
   static float[] circle(float centerX, float centerY, float radius, boolean clockwise) {
      float[] points = new float[32];
      for (int index = 0; index < 16; index++) {
         double angle = 2 * Math.PI * index / 16 * (clockwise ? 1 : -1);
         points[2 * index] = centerX + (float) (radius * Math.cos(angle));
         points[2 * index + 1] = centerY + (float) (radius * Math.sin(angle));
      }
      return points;
   }
}
