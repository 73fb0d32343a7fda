/*
 * Two handlers: the slideshow toolbar action (kind 6: screen data, the items, the main screen state)
 * and the duplicates group's Keep best (kind 8: duplicates state, context, the group). The slideshow
 * opens the viewer over the items that are not videos, with the container's flagState set so the
 * viewer moves on by itself. Keep best deletes all but the group's first (best) item from the media
 * store and takes the group off the screen; the library reloads through its media observer.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.raldevex.galleryctrl.ui.nav.ViewerRoute;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class ClickAction implements Lambda0 {
   public final byte kind;
   public Object first;
   public Object second;
   public Object third;

   public ClickAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      if (kind == 6) {
         AppContainer container = ((DataHolder) first).container;
         List<ThumbnailRequest> stills = new ArrayList<>();
         for (Object item : (List<?>) second) {
            if (!((ThumbnailRequest) item).isVideo()) {
               stills.add((ThumbnailRequest) item);
            }
         }
         container.folderState.setValue(stills);
         container.countState.setValue(0);
         container.flagState.setValue(true);
         ((ThemeState) third).nav.navigate(ViewerRoute.INSTANCE);
      } else if (kind == 8) {
         DuplicateState state = (DuplicateState) first;
         List<?> group = (List<?>) third;
         ContentResolver resolver = ((Context) second).getContentResolver();
         for (Object item : group.subList(1, group.size())) {
            resolver.delete(((ThumbnailRequest) item).uri, null, null);
         }
         List<Object> left = new ArrayList<>((List<?>) state.groups.getValue());
         left.remove(group);
         state.groups.setValue(left);
      }
      return Unit.INSTANCE;
   }
}
