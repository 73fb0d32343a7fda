/*
 * Describes a border by width, brush and shape; equal elements compare by all three, with width
 * checked through DpUnit.areEqual. f builds a new mi node holding the values and attaches a zk draw node to
 * it through P0; g updates an existing node and calls the draw node's P0 only for properties that
 * changed.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.jvm.internal.Intrinsics;

public final class BorderModifierElement extends g51 {
  public PaintBrush brush;
  public float width;
  public ShapeValue shape;

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BorderModifierElement) {
        BorderModifierElement key = (BorderModifierElement) other;
        return DpUnit.areEqual(this.width, key.width) && Intrinsics.areEqual(this.brush, key.brush) && Intrinsics.areEqual(this.shape, key.shape);
      }
      return false;
    }
    return true;
  }

  @Override
  public final BaseNode f() {
    float width = this.width;
    PaintBrush brush = this.brush;
    ShapeValue shape = this.shape;
    mi node = new mi();
    node.u = width;
    node.v = brush;
    node.w = shape;
    m callback = new m((byte) 15);
    callback.e = node;
    // The fence keeps the node's field stores ordered before the stores that follow, so later
    // readers see them filled in.
    VarHandle.storeStoreFence();
    al node2 = new al();
    zk drawNode = new zk(node2, callback);
    node.P0(drawNode);
    node.x = drawNode;
    VarHandle.storeStoreFence();
    return node;
  }

  @Override
  public final void g(BaseNode existing) {
    mi node = (mi) existing;
    float width = this.width;
    zk drawNode = node.x;
    if (!DpUnit.areEqual(node.u, width)) {
      node.u = width;
      drawNode.P0();
    }
    PaintBrush brush = this.brush;
    if (!Intrinsics.areEqual(node.v, brush)) {
      node.v = brush;
      drawNode.P0();
    }
    ShapeValue shape = this.shape;
    if (!Intrinsics.areEqual(node.w, shape)) {
      node.w = shape;
      drawNode.P0();
      // A shape change also calls ln1.l with the node, which width and brush changes do not.
      ln1.l(node);
    }
  }

  @Override
  public final int hashCode() {
    // Combines width, brush and shape hashes with a multiplier of 31.
    int widthHash = Float.hashCode(this.width) * 31;
    int brushHash = this.brush.hashCode();
    int combined = (brushHash + widthHash) * 31;
    int result = this.shape.hashCode();
    return combined + result;
  }

  @Override
  public final String toString() {
    String width = DpUnit.format(this.width);
    PaintBrush brush = this.brush;
    ShapeValue shape = this.shape;
    StringBuilder sb = new StringBuilder("BorderModifierNodeElement(width=");
    sb.append(width);
    sb.append(", brush=");
    sb.append(brush);
    sb.append(", shape=");
    sb.append(shape);
    return sb.append(")").toString();
  }
}
