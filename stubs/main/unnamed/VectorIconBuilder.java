/*
 * Stand-in for Compose's ImageVector.Builder under the name MediaComposables uses; builds a
 * VectorIcon.
 */
package unnamed;

public final class VectorIconBuilder extends ImageVectorBuilder {

   public VectorIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int mask) {
      super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask);
   }

   @Override
   public VectorIcon build() {
      return new VectorIcon(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths);
   }
}
