/*
 * Value type that pairs a stroke width with a brush and gives them value equality, hashing and a
 * readable string form.
 */
package unnamed;

public final class BorderStroke {
      public float width;
      public PaintBrush brush;

      @Override
      public final boolean equals(Object obj) {
            if (this != obj) {
                  if (obj instanceof BorderStroke) {
                        BorderStroke other = (BorderStroke) obj;
                        // Width is compared through DpUnit.areEqual rather than ==. The brush must
                        // be non-null here, or equals throws.
                        return DpUnit.areEqual(this.width, other.width) && this.brush.equals(other.brush);
                  }
                  return false;
            }
            return true;
      }

      @Override
      public final int hashCode() {
            // The width hash is weighted by 31 before the brush hash is added. A null brush throws
            // here too.
            return this.brush.hashCode() + Float.hashCode(this.width) * 31;
      }

      @Override
      public final String toString() {
            String widthText = DpUnit.format(this.width);
            StringBuilder sb = new StringBuilder("BorderStroke(width=");
            sb.append(widthText);
            sb.append(", brush=");
            sb.append(this.brush);
            sb.append(")");
            return sb.toString();
      }
}
