/*
 * Value object describing how one vector path is filled, stroked and trimmed. It is compared and
 * hashed field by field so that equal specs are recognised as equal.
 */
package unnamed;

import java.util.List;

public final class StyleSpec extends VectorElement {
      public String key;
      public List pathData;
      public boolean evenOdd;
      public PaintBrush fill;
      public float fillAlpha;
      public PaintBrush stroke;
      public float strokeAlpha;
      public float strokeWidth;
      public byte strokeCap;
      public byte strokeJoin;
      public float strokeMiter;
      public float trimStart;
      public float trimEnd;
      public float trimOffset;

      @Override
      public final boolean equals(Object obj) {
            if (this == obj) {
                  return true;
            }
            // Requires an exact class match, not instanceof, so a subclass instance never equals a
            // StyleSpec.
            if (obj != null && StyleSpec.class == obj.getClass()) {
                  StyleSpec styleSpec = (StyleSpec) obj;
                  // Floats are compared with ==, so a NaN field makes a spec unequal to itself,
                  // while 0.0 and -0.0 match. Fill and stroke may be null, but a null key throws.
                  return this.key.equals(styleSpec.key) && Objects2.areEqual(this.fill, styleSpec.fill) && this.fillAlpha == styleSpec.fillAlpha && Objects2.areEqual(this.stroke, styleSpec.stroke) && this.strokeAlpha == styleSpec.strokeAlpha && this.strokeWidth == styleSpec.strokeWidth && this.strokeCap == styleSpec.strokeCap && this.strokeJoin == styleSpec.strokeJoin && this.strokeMiter == styleSpec.strokeMiter && this.trimStart == styleSpec.trimStart && this.trimEnd == styleSpec.trimEnd && this.trimOffset == styleSpec.trimOffset && this.evenOdd == styleSpec.evenOdd && Objects2.areEqual(this.pathData, styleSpec.pathData);
            }
            return false;
      }

      @Override
      public final int hashCode() {
            // Each step adds one field and multiplies by 31. Key and pathData must be non-null,
            // while a null fill or stroke adds 0; for example, a null fill turns r into (r + 0) *
            // 31.
            int result = this.key.hashCode() * 31;
            result = (this.pathData.hashCode() + result) * 31;
            result = (result + (this.fill != null ? this.fill.hashCode() : 0)) * 31;
            result = HashMixer.mixFloat(this.fillAlpha, result, 31);
            result = (result + (this.stroke != null ? this.stroke.hashCode() : 0)) * 31;
            result = HashMixer.mixFloat(this.strokeAlpha, result, 31);
            result = HashMixer.mixFloat(this.strokeWidth, result, 31);
            result = HashMixer.mixByte(this.strokeCap, result, 31);
            result = HashMixer.mixByte(this.strokeJoin, result, 31);
            result = HashMixer.mixFloat(this.strokeMiter, result, 31);
            result = HashMixer.mixFloat(this.trimStart, result, 31);
            result = HashMixer.mixFloat(this.trimEnd, result, 31);
            result = HashMixer.mixFloat(this.trimOffset, result, 31);
            // evenOdd adds 1 or 0 at the end, with no further multiply.
            return Integer.hashCode(this.evenOdd ? 1 : 0) + result;
      }
}
