/*
 * Stand-in for Compose's Modifier chain: an ordered list of plain values applied to a node's view,
 * left to right. Size, fill and weight go to the view's NodeLayoutParams; padding before the first
 * background, clip or click becomes margin and padding after it the view's own padding; a
 * background becomes a rounded colour drawable, a clip an outline clip, a click a click listener
 * (honouring enabled) and a draw block is drawn behind the content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ModifierChain implements LayoutModifier, ModifierElement {
   private final List<Object> elements;

   ModifierChain(List<Object> elements) {
      this.elements = elements;
   }

   /** Outer padding (margin) or inner padding, in dp. */
   static final class Padding {
      final float start;
      final float top;
      final float end;
      final float bottom;

      Padding(float start, float top, float end, float bottom) {
         this.start = start;
         this.top = top;
         this.end = end;
         this.bottom = bottom;
      }
   }

   /** Padding as large as the navigation bar's bottom inset. */
   static final class NavigationBarPadding {
   }

   /** A size in dp; NaN leaves that axis alone. minimum makes it a lower bound only. */
   static final class Size {
      final float width;
      final float height;
      final boolean minimum;

      Size(float width, float height, boolean minimum) {
         this.width = width;
         this.height = height;
         this.minimum = minimum;
      }
   }

   static final class Fill {
      final float width;
      final float height;

      Fill(float width, float height) {
         this.width = width;
         this.height = height;
      }
   }

   static final class Background {
      final long color;
      final ShapeValue shape;

      Background(long color, ShapeValue shape) {
         this.color = color;
         this.shape = shape;
      }
   }

   static final class Clip {
      final ShapeValue shape;

      Clip(ShapeValue shape) {
         this.shape = shape;
      }
   }

   static final class Clickable {
      final boolean enabled;
      final Function0 onClick;

      Clickable(boolean enabled, Function0 onClick) {
         this.enabled = enabled;
         this.onClick = onClick;
      }
   }

   static final class DrawBehind {
      final Function1 block;

      DrawBehind(Function1 block) {
         this.block = block;
      }
   }

   List<Object> elements() {
      return elements;
   }

   public ModifierChain then(UiModifier other) {
      ArrayList<Object> joined = new ArrayList<>(elements());
      joined.addAll(of(other).elements());
      return new ModifierChain(joined);
   }

   ModifierChain with(Object element) {
      ArrayList<Object> joined = new ArrayList<>(elements());
      joined.add(element);
      return new ModifierChain(joined);
   }

   static ModifierChain of(UiModifier modifier) {
      return modifier == null ? EmptyModifier.INSTANCE : (ModifierChain) modifier;
   }

   static ModifierChain single(Object element) {
      return new ModifierChain(Collections.singletonList(element));
   }

   public void applyTo(View view) {
      float density = view.getResources().getDisplayMetrics().density;
      NodeLayoutParams params = new NodeLayoutParams();
      float[] margin = new float[4];
      float[] padding = new float[4];
      boolean decorated = false;
      boolean padded = false;
      boolean widthSet = false;
      boolean heightSet = false;
      GradientDrawable background = null;
      ShapeValue clip = null;
      Clickable clickable = null;
      Function1 drawBehind = null;
      for (Object element : elements()) {
         if (element instanceof Padding) {
            Padding p = (Padding) element;
            float[] target = decorated ? padding : margin;
            padded |= decorated;
            target[0] += p.start;
            target[1] += p.top;
            target[2] += p.end;
            target[3] += p.bottom;
         } else if (element instanceof NavigationBarPadding) {
            WindowInsets insets = view.getRootWindowInsets();
            float bottom = insets == null ? 0f : insets.getInsets(WindowInsets.Type.navigationBars()).bottom / density;
            (decorated ? padding : margin)[3] += bottom;
            padded |= decorated;
         } else if (element instanceof Size) {
            Size size = (Size) element;
            if (!Float.isNaN(size.width) && !widthSet) {
               widthSet = true;
               if (size.minimum) {
                  view.setMinimumWidth(Math.round(size.width * density));
               } else {
                  params.width = Math.round(size.width * density);
               }
            }
            if (!Float.isNaN(size.height) && !heightSet) {
               heightSet = true;
               if (size.minimum) {
                  view.setMinimumHeight(Math.round(size.height * density));
               } else {
                  params.height = Math.round(size.height * density);
               }
            }
         } else if (element instanceof Fill) {
            Fill fill = (Fill) element;
            if (fill.width > 0f && !widthSet) {
               widthSet = true;
               params.fillWidth = fill.width;
            }
            if (fill.height > 0f && !heightSet) {
               heightSet = true;
               params.fillHeight = fill.height;
            }
         } else if (element instanceof WeightModifier) {
            params.weight = ((WeightModifier) element).weight;
            params.weightFill = ((WeightModifier) element).fill;
         } else if (element instanceof Background) {
            decorated = true;
            Background b = (Background) element;
            // Each Background replaces the one before it, so only the last in the chain is drawn,
            // and any padding after the first one goes into a single inner padding. Compose draws
            // every background in chain order, each inside the padding that precedes it.
            background = new GradientDrawable();
            background.setColor(Colors.argb(b.color));
            background.setCornerRadius(b.shape.radius * density);
         } else if (element instanceof Clip) {
            decorated = true;
            // The last Clip shape clips the whole view, including backgrounds listed before it. In
            // Compose a clip only affects what follows it in the chain.
            clip = ((Clip) element).shape;
         } else if (element instanceof Clickable) {
            decorated = true;
            clickable = (Clickable) element;
         } else if (element instanceof DrawBehind) {
            drawBehind = ((DrawBehind) element).block;
         }
      }
      params.setMarginStart(Math.round(margin[0] * density));
      params.topMargin = Math.round(margin[1] * density);
      params.setMarginEnd(Math.round(margin[2] * density));
      params.bottomMargin = Math.round(margin[3] * density);
      view.setLayoutParams(params);
      if (padded) {
         view.setPaddingRelative(Math.round(padding[0] * density), Math.round(padding[1] * density), Math.round(padding[2] * density), Math.round(padding[3] * density));
      }
      if (drawBehind != null) {
         // The draw block is always painted over the background, whatever their order in the
         // chain. In Compose a drawBehind placed before a background is drawn under it.
         view.setBackground(new DrawBlockDrawable(background, drawBehind));
      } else if (background != null) {
         view.setBackground(background);
      }
      if (clip != null) {
         float radius = clip.radius * density;
         view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View target, Outline outline) {
               outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), radius);
            }
         });
         view.setClipToOutline(true);
      }
      if (clickable != null) {
         Clickable click = clickable;
         view.setOnClickListener(clicked -> {
            if (click.enabled) {
               click.onClick.invoke();
            }
         });
         view.setEnabled(click.enabled);
      }
   }

   /** Draws the background, if any, then the draw block over the view's size. */
   static final class DrawBlockDrawable extends Drawable {
      private final Drawable background;
      private final Function1 block;

      DrawBlockDrawable(Drawable background, Function1 block) {
         this.background = background;
         this.block = block;
      }

      @Override
      public void draw(Canvas canvas) {
         if (background != null) {
            background.setBounds(getBounds());
            background.draw(canvas);
         }
         block.invoke(new DrawScope(canvas, getBounds().width(), getBounds().height()));
      }

      @Override
      public void setAlpha(int alpha) {
      }

      @Override
      public void setColorFilter(ColorFilter filter) {
      }

      @Override
      public int getOpacity() {
         return PixelFormat.TRANSLUCENT;
      }
   }
}
