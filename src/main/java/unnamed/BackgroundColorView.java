/*
 * View that, on a configuration change, reads the parent's background colour into the shared
 * ProtectionColorState and notifies the registered listeners. A background that is not a
 * ColorDrawable counts as colour 0. Listeners are called only when the stored colour actually
 * changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final ViewGroup parent;
    public final ProtectionColorState shared;

    public BackgroundColorView(ProtectionColorState shared, Context context, ViewGroup parent) {
        super(context);
        this.shared = shared;
        this.parent = parent;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        ProtectionColorState state = this.shared;
        ArrayList listeners = state.listeners;
        Drawable background = this.parent.getBackground();

        int color;
        if (background instanceof ColorDrawable) {
            color = ((ColorDrawable) background).getColor();
        } else {
            color = 0;
        }

        if (state.color != color) {
            state.color = color;
            // Listeners are notified from last to first, each with the new colour.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                ((ColorListener) listeners.get(i)).onColorChanged(color);
            }
        }

    }
}
