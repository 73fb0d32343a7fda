/*
 * Stand-in for Compose's node constructor: makes the Android view that is a new node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface NodeFactory {

   View create(Context context);
}
