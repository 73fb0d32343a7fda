/*
 * Stand-in for Compose's node property setters (ComposeUiNode.SetMeasurePolicy and the others):
 * writes one value into a node.
 */
package unnamed;

import android.view.View;

public interface NodeSetter {

   void apply(View node, Object value);
}
