/*
 * Stand-in for Compose's vector painter: draws an ImageVector's StyleSpec paths, scaled from the
 * viewport to the bounds, in the tint colour (or each path's own fill colour when the tint is 0).
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.util.List;

public final class VectorIconDrawable extends Drawable {
   private final ImageVector icon;
   private final int tint;
   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

   public VectorIconDrawable(ImageVector icon, int tint) {
      this.icon = icon;
      this.tint = tint;
   }

   @Override
   public void draw(Canvas canvas) {
      int save = canvas.save();
      canvas.translate(getBounds().left, getBounds().top);
      canvas.scale(getBounds().width() / icon.viewportWidth, getBounds().height() / icon.viewportHeight);
      for (VectorElement element : icon.paths) {
         StyleSpec spec = (StyleSpec) element;
         Path path = toPath(spec.pathData);
         path.setFillType(spec.evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
         // With tint 0 and a non-solid fill the colour is 0, so nothing shows; Compose paints the
         // brush.
         int color = tint != 0 || !(spec.fill instanceof SolidColor) ? tint : Colors.argb(((SolidColor) spec.fill).value);
         paint.setColor(color);
         paint.setAlpha(Math.round(paint.getAlpha() * spec.fillAlpha));
         canvas.drawPath(path, paint);
      }
      canvas.restoreToCount(save);
   }

   /** Turns path commands into a Path, keeping the current point and the last control point. */
   static Path toPath(List nodes) {
      Path path = new Path();
      float x = 0f;
      float y = 0f;
      float startX = 0f;
      float startY = 0f;
      float controlX = 0f;
      float controlY = 0f;
      for (Object item : nodes) {
         PathNode node = (PathNode) item;
         float[] a = node.arguments;
         boolean relative = Character.isLowerCase(node.command);
         float baseX = relative ? x : 0f;
         float baseY = relative ? y : 0f;
         switch (Character.toUpperCase(node.command)) {
            case 'M':
               x = baseX + a[0];
               y = baseY + a[1];
               startX = x;
               startY = y;
               path.moveTo(x, y);
               controlX = x;
               controlY = y;
               break;
            case 'L':
               x = baseX + a[0];
               y = baseY + a[1];
               path.lineTo(x, y);
               controlX = x;
               controlY = y;
               break;
            case 'H':
               x = baseX + a[0];
               path.lineTo(x, y);
               controlX = x;
               controlY = y;
               break;
            case 'V':
               y = baseY + a[0];
               path.lineTo(x, y);
               controlX = x;
               controlY = y;
               break;
            case 'C':
               path.cubicTo(baseX + a[0], baseY + a[1], baseX + a[2], baseY + a[3], baseX + a[4], baseY + a[5]);
               controlX = baseX + a[2];
               controlY = baseY + a[3];
               x = baseX + a[4];
               y = baseY + a[5];
               break;
            case 'S':
               // The first control point mirrors the previous curve's second one about the current point.
               path.cubicTo(2 * x - controlX, 2 * y - controlY, baseX + a[0], baseY + a[1], baseX + a[2], baseY + a[3]);
               controlX = baseX + a[0];
               controlY = baseY + a[1];
               x = baseX + a[2];
               y = baseY + a[3];
               break;
            // Arc and quadratic commands also land here and close the path; Compose draws them.
            default:
               path.close();
               x = startX;
               y = startY;
               controlX = x;
               controlY = y;
               break;
         }
      }
      return path;
   }

   @Override
   public int getIntrinsicWidth() {
      // No intrinsic width; Compose's painter takes its size from the vector's default width.
      return -1;
   }

   /**
    * Alpha is ignored here; Compose's painter applies it.
    */
   @Override
   public void setAlpha(int alpha) {
   }

   /**
    * Colour filter ignored; Compose's painter applies one.
    */
   @Override
   public void setColorFilter(ColorFilter filter) {
   }

   @Override
   public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
