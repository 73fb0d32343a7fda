/*
 * Stand-in for Compose's concrete composer class: the one composer object the stand-in creates, so
 * that casts to UiComposer, Composer and ComposeHost all hold.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class UiComposer extends Composer {

   public UiComposer(Context context, ViewGroup rootView, Function2<Object, Object, Object> content, HashMap<CompositionKey, Object> rootLocals) {
      super(context, rootView, content, rootLocals);
   }
}
