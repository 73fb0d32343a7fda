/*
 * The drawer's and toolbar's navigation handler: kind 1 opens search, 2 favourites, 3 videos,
 * 4 the vault, 5 duplicates, 6 on this day, 7 storage, each closing the drawer.
 */
package unnamed;

import com.raldevex.galleryctrl.ui.nav.AlbumRoute;
import com.raldevex.galleryctrl.ui.nav.DuplicatesRoute;
import com.raldevex.galleryctrl.ui.nav.OnThisDayRoute;
import com.raldevex.galleryctrl.ui.nav.SearchRoute;
import com.raldevex.galleryctrl.ui.nav.StorageRoute;
import com.raldevex.galleryctrl.ui.nav.VaultRoute;

import kotlin.Unit;

/**
 * kind chooses the destination, and first must be assigned before invoke runs, because invoke
 * reads its drawerOpen and nav without a null check.
 */
public final class ScreenAction implements Lambda0 {
   public final byte kind;
   public ThemeState first;

   public ScreenAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      Object route;
      // Any kind other than 1 to 6 falls to the default branch and opens storage. That covers kind
      // 7, but also values such as 0 or 8.
      switch (kind) {
         case 1:
            route = SearchRoute.INSTANCE;
            break;
         case 2:
            // Favourites and videos have no route of their own: each reuses the album route with a
            // fixed name, a zero id and an empty string.
            route = new AlbumRoute("favorites", 0L, "");
            break;
         case 3:
            route = new AlbumRoute("videos", 0L, "");
            break;
         case 4:
            route = VaultRoute.INSTANCE;
            break;
         case 5:
            route = DuplicatesRoute.INSTANCE;
            break;
         case 6:
            route = OnThisDayRoute.INSTANCE;
            break;
         default:
            route = StorageRoute.INSTANCE;
      }
      // The drawer state is set to false before the route change, so every destination leaves the
      // drawer closed.
      first.drawerOpen.setValue(false);
      first.nav.navigate(route);
      return Unit.INSTANCE;
   }
}
