/*
 * The main screen (kind 19 of the merged content lambdas): a top bar, the drawer, and the screen of
 * the route on top of the back stack. Photos shows the library (photosFlow: loading, empty, else a
 * grid of the columns setting), Albums the folders (mediaFlow: cover, name and count), an album the
 * items of one folder, the favourites or the videos. A long press selects items and opens the
 * selection sheet; a click opens the viewer, with the items and the position handed over in the
 * container's folderState and countState, since the routes carry no arguments. The screen asks for
 * the media permissions while they are missing and starts the library's load once they are held;
 * a SHOW_PHOTOS request (sortState 0) goes back to Photos. Search filters the library into the same
 * grid; Duplicates is DuplicatesScreen, Vault VaultScreen, Storage StorageScreen, On this day
 * OnThisDayScreen, the viewer ViewerScreen; Settings (from the top bar's Settings on the home screens) is SettingsScreen,
 * and an album's Hide folder hides it and goes back; the selection sheet's actions go through the
 * screen's pendingAction to SelectionDialogs. The window follows the hide screenshots and hide
 * from recents settings. Screens that come later show their title.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;

import com.raldevex.galleryctrl.R;
import com.raldevex.galleryctrl.ui.nav.AlbumRoute;
import com.raldevex.galleryctrl.ui.nav.AlbumsRoute;
import com.raldevex.galleryctrl.ui.nav.DuplicatesRoute;
import com.raldevex.galleryctrl.ui.nav.OnThisDayRoute;
import com.raldevex.galleryctrl.ui.nav.PhotosRoute;
import com.raldevex.galleryctrl.ui.nav.SearchRoute;
import com.raldevex.galleryctrl.ui.nav.SettingsRoute;
import com.raldevex.galleryctrl.ui.nav.StorageRoute;
import com.raldevex.galleryctrl.ui.nav.VaultRoute;
import com.raldevex.galleryctrl.ui.nav.ViewerRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Each pass rebuilds the whole screen from state: invoke reads the remembered ThemeState, the
 * navigation stack and the selection flow, collects the container's flows, then draws a column
 * holding the top bar row and one body picked by the current route. The package-visible static
 * helpers (grid, thumbnailCell, section, column, row, textButton) draw the pieces, and each node
 * that column or row opens is closed by its caller with composer.end(true). Drawer, pending action
 * and stack live in ThemeState; the selection is a list that every writer here replaces with a new
 * one, so its collectors see a change.
 */
public final class MainContent implements BinaryFunction {
   private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
   public final byte kind;
   public BaseActivity activity;
   public AppContainer dependencies;

   public MainContent(byte kind) {
      this.kind = kind;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object invoke(Object host, Object changed) {
      Composer composer = (Composer) host;
      AppContainer container = dependencies;
      Object remembered = composer.rememberedValue();
      // The first remembered slot holds ThemeState; drawerOpen and pendingAction are made only
      // when the slot is empty, so they outlive recomposition, while nav is stored again on every
      // pass.
      if (remembered == ComposerConstants.EMPTY) {
         ThemeState created = new ThemeState();
         created.drawerOpen = StateFactory.mutableStateOf(false);
         created.pendingAction = StateFactory.mutableStateOf(null);
         remembered = created;
         composer.updateRememberedValue(remembered);
      }
      ThemeState state = (ThemeState) remembered;
      // Lambdas built below, such as the back handler and the click handlers, read state.nav when
      // they run, not when they are made.
      state.nav = NavStack.remember(activity, PhotosRoute.INSTANCE, composer);
      // The second remembered slot holds the selection as a state flow seeded with an empty list;
      // the slots are read in a fixed order, which is what ties each value to its slot.
      Object selectionHolder = composer.rememberedValue();
      if (selectionHolder == ComposerConstants.EMPTY) {
         selectionHolder = CoroutineUtils.stateFlowOf(new ArrayList<ThumbnailRequest>());
         composer.updateRememberedValue(selectionHolder);
      }
      MutableState selectionState = (MutableState) selectionHolder;
      // The cast holds because every write to the selection in this file stores a new ArrayList.
      ArrayList<ThumbnailRequest> selected = (ArrayList<ThumbnailRequest>) StateFactory.collectAsState(selectionState, composer).getValue();
      // Replaced on every pass so it sees this pass's selected list; it closes an open drawer
      // first, then clears a selection, and only then pops the stack, returning what back returns.
      activity.backHandler = () -> {
         if ((Boolean) state.drawerOpen.getValue()) {
            state.drawerOpen.setValue(false);
            return true;
         }
         if (!selected.isEmpty()) {
            selectionState.setValue(new ArrayList<ThumbnailRequest>());
            return true;
         }
         return state.nav.back();
      };

      // Runs on every pass; the effect inside is keyed on whether both permissions are held, so it
      // fires again only when that changes.
      loadMedia(activity, container, composer);
      Object request = StateFactory.collectAsState(container.sortState, composer).getValue();
      // Keyed on the request, so each new value runs once; setting sortState back to null lets the
      // same request come again later.
      Effects.launchedEffect((scope, continuation) -> {
         if (request != null) {
            state.nav.home();
            state.drawerOpen.setValue(false);
            container.sortState.setValue(null);
         }
         return Unit.INSTANCE;
      }, composer, request);

      // The value is cast and dereferenced at once, so firstStore must never hold null.
      GallerySettings settings = (GallerySettings) StateFactory.collectAsState(container.storage.firstStore, composer).getValue();
      // Keyed on both window flags, so toggling either reapplies the window settings, while other
      // setting changes leave the window alone.
      Effects.launchedEffect(settings.hideScreenshots, settings.hideRecents, (scope, continuation) -> {
         new SecureWindowCoroutine(settings.hideScreenshots, activity, settings.hideRecents).apply();
         return Unit.INSTANCE;
      }, composer);
      InitialValue photos = (InitialValue) StateFactory.collectAsState(container.photosFlow, composer).getValue();
      List<GroupedBucket> albums = (List<GroupedBucket>) StateFactory.collectAsState(container.mediaFlow, composer).getValue();
      MutableValue vaultEntries = StateFactory.collectAsState(container.vaultStore.entriesSource, composer);
      // DataHolder and GridSizeState are rebuilt on every pass, so the grid size section gets this
      // pass's container and column count.
      DataHolder data = new DataHolder();
      data.container = container;
      GridSizeState gridSize = new GridSizeState();
      gridSize.columns = settings.columns;
      Object route = state.nav.current();
      // For an AlbumRoute this filters the library on every pass; other routes get photos.items
      // itself.
      List<ThumbnailRequest> shown = itemsOf(route, photos.items);
      // onGrid decides whether the top bar shows the grid size and selection sections; home
      // decides between menu and back and whether Settings is offered.
      boolean onGrid = route instanceof PhotosRoute || route instanceof AlbumRoute;
      boolean home = route instanceof PhotosRoute || route instanceof AlbumsRoute;
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);

      column(SizeModifiers.fillMaxSize, composer);
      row(composer);
      // On a home route the left button toggles the drawer; elsewhere it pops the stack and
      // ignores the boolean back returns.
      textButton(home ? R.string.menu : R.string.back, () -> {
         if (home) {
            state.drawerOpen.setValue(!(Boolean) state.drawerOpen.getValue());
         } else {
            state.nav.back();
         }
      }, composer);
      // A weight of 1 with fill lets the title take the row's spare width, pushing the trailing
      // buttons to the end.
      TextComposables.text(titleOf(route, composer), new WeightModifier(1f, true), colors.primaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.headingStyle, composer, 0, 0, 0);
      // Each branch opens a replace group with its own key and both close at the shared
      // end(false), so the composer tells the branches apart when the route changes.
      if (onGrid) {
         composer.startReplaceGroup(1);
         section((byte) 3, state, gridSize, data, composer);
         section((byte) 2, shown, data, state, composer);
      } else {
         composer.startReplaceGroup(2);
      }
      composer.end(false);
      if (home) {
         composer.startReplaceGroup(15);
         textButton(R.string.settings, () -> {
            state.drawerOpen.setValue(false);
            state.nav.navigate(SettingsRoute.INSTANCE);
         }, composer);
      } else if (route instanceof AlbumRoute && ((AlbumRoute) route).kind.equals("album")) {
         composer.startReplaceGroup(16);
         textButton(R.string.hide_folder, () -> {
            // true here, where FolderAction passes false to take an id back out; the stack then
            // leaves the album just hidden.
            SettingsScreen.hide(container, ((AlbumRoute) route).albumId, true);
            state.nav.back();
         }, composer);
      } else {
         composer.startReplaceGroup(17);
      }
      composer.end(false);
      // Closes the top bar row.
      composer.end(true);

      // Tested before the drawer and every route, so while the request stands the lock screen
      // takes the body's place, drawer included.
      if (StateFactory.collectAsState(BiometricGate.stateFlow, composer).getValue() == PinRequest.CHANGE) {
         // A change-PIN request (from settings) is answered by the lock screen, on any screen.
         composer.startReplaceGroup(19);
         LockScreen.show(container.lockStore, activity, composer);
      } else if ((Boolean) state.drawerOpen.getValue()) {
         composer.startReplaceGroup(3);
         ScrollColumn.begin(new WeightModifier(1f, true), composer);
         // The drawer's first section (kind 5) gets the thumbnail cache's pending items and the
         // vault entries; the album rows follow it in the same scrolling column.
         section((byte) 5, container.thumbnailCache.pendingItems.getValue(), state, vaultEntries, composer);
         albumRows(albums, state, container, composer);
         ScrollColumn.end(composer);
      } else if (home) {
         composer.startReplaceGroup(4);
         row(composer);
         textButton(R.string.photos, () -> state.nav.home(), composer);
         // Albums is pushed only when not already on top, so repeated taps don't stack copies of
         // it.
         textButton(R.string.albums, () -> {
            if (!(state.nav.current() instanceof AlbumsRoute)) {
               state.nav.navigate(AlbumsRoute.INSTANCE);
            }
         }, composer);
         composer.end(true);
         ScrollColumn.begin(new WeightModifier(1f, true), composer);
         if (route instanceof PhotosRoute) {
            composer.startReplaceGroup(5);
            // Photos passes the library's loading flag so an empty grid reads Loading rather than
            // No photos; the album branch passes false.
            grid(shown, photos.loading, settings.columns, selectionState, selected, state, container, composer);
         } else {
            composer.startReplaceGroup(6);
            albumRows(albums, state, container, composer);
         }
         composer.end(false);
         ScrollColumn.end(composer);
      } else if (route instanceof AlbumRoute) {
         composer.startReplaceGroup(7);
         ScrollColumn.begin(new WeightModifier(1f, true), composer);
         grid(shown, false, settings.columns, selectionState, selected, state, container, composer);
         ScrollColumn.end(composer);
      } else if (route instanceof DuplicatesRoute) {
         composer.startReplaceGroup(13);
         DuplicatesScreen.show(container, activity, composer);
      } else if (route instanceof SearchRoute) {
         composer.startReplaceGroup(14);
         SearchScreen.show(photos.items, settings.columns, selectionState, selected, state, container, composer);
      } else if (route instanceof VaultRoute) {
         composer.startReplaceGroup(15);
         VaultScreen.show(settings, container, activity, composer);
      } else if (route instanceof StorageRoute) {
         composer.startReplaceGroup(16);
         StorageScreen.show(container, activity, composer);
      } else if (route instanceof OnThisDayRoute) {
         composer.startReplaceGroup(17);
         OnThisDayScreen.show(photos.items, settings.columns, selectionState, selected, state, container, composer);
      } else if (route instanceof SettingsRoute) {
         composer.startReplaceGroup(18);
         SettingsScreen.show(container, activity, composer);
      } else if (route instanceof ViewerRoute) {
         composer.startReplaceGroup(20);
         ViewerScreen.show(settings, container, activity, composer);
      } else {
         composer.startReplaceGroup(8);
      }
      composer.end(false);
      // The selection sheet (section kind 1) is drawn only while something is selected; it gets
      // the selection state and pendingAction, through which its actions reach SelectionDialogs.
      if (!selected.isEmpty()) {
         composer.startReplaceGroup(9);
         section((byte) 1, selectionState, selected, state.pendingAction, composer);
      } else {
         composer.startReplaceGroup(10);
      }
      composer.end(false);
      // Composed on every pass whatever the route, with state, so a pending action is read over
      // any screen.
      SelectionDialogs.show(state, albums, container, composer);
      // Closes the outer column.
      composer.end(true);
      return Unit.INSTANCE;
   }

   /** Asks for the media permissions while they are missing and starts the library's load once they are held. */
   static void loadMedia(BaseActivity activity, AppContainer container, Composer composer) {
      // The value is discarded; reading it makes this composition depend on permissionResults, so
      // a new permission result recomposes and checks the grants again.
      activity.permissionResults.getValue();
      boolean granted = true;
      for (String permission : PERMISSIONS) {
         // With &=, one missing permission leaves granted false for the rest of the loop; both
         // must be granted.
         granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
      }
      // An effectively final copy the effect lambda can capture.
      boolean held = granted;
      // Keyed on held: while false the effect asks for both permissions with request code 1; once
      // a result grants them the key changes and the effect starts the load with
      // onMediaChanged(false).
      Effects.launchedEffect((scope, continuation) -> {
         if (held) {
            container.thumbnailCache.onMediaChanged(false);
         } else {
            activity.requestPermissions(PERMISSIONS, 1);
         }
         return Unit.INSTANCE;
      }, composer, held);
   }

   /** The items a grid route shows: all photos, or an album's, the favourites or the videos. */
   private static List<ThumbnailRequest> itemsOf(Object route, List<ThumbnailRequest> photos) {
      if (!(route instanceof AlbumRoute)) {
         return photos;
      }
      AlbumRoute album = (AlbumRoute) route;
      List<ThumbnailRequest> items = new ArrayList<>();
      for (ThumbnailRequest item : photos) {
         // Kind "favorites" tests isFavorite, "videos" tests isVideo(), any other kind compares
         // bucketId with the route's albumId; e.g. albumId 42 keeps only items of bucket 42.
         boolean wanted = album.kind.equals("favorites") ? item.isFavorite : album.kind.equals("videos") ? item.isVideo() : item.bucketId == album.albumId;
         if (wanted) {
            items.add(item);
         }
      }
      return items;
   }

   private static String titleOf(Object route, Composer composer) {
      int id;
      if (route instanceof AlbumRoute) {
         String kind = ((AlbumRoute) route).kind;
         // A folder album's title is the name its route carries; any other album kind that is not
         // "favorites" gets the videos title.
         if (kind.equals("album")) {
            return ((AlbumRoute) route).title;
         }
         id = kind.equals("favorites") ? R.string.favorites : R.string.videos;
      } else if (route instanceof PhotosRoute) {
         id = R.string.photos;
      } else if (route instanceof AlbumsRoute) {
         id = R.string.albums;
      } else if (route instanceof SearchRoute) {
         id = R.string.search;
      } else if (route instanceof VaultRoute) {
         id = R.string.vault;
      } else if (route instanceof DuplicatesRoute) {
         id = R.string.duplicates;
      } else if (route instanceof OnThisDayRoute) {
         id = R.string.on_this_day_title;
      } else if (route instanceof StorageRoute) {
         id = R.string.storage_title;
      } else if (route instanceof SettingsRoute) {
         id = R.string.settings;
      } else {
         // Routes with no title here, such as the viewer, get an empty string.
         return "";
      }
      return ComposeUtils.stringResource(id, composer);
   }

   /** The shared grid of items: a long press selects, a click opens the viewer (or toggles while selecting). */
   static void grid(List<ThumbnailRequest> items, boolean loading, int columns, MutableState selectionState, ArrayList<ThumbnailRequest> selected, ThemeState state, AppContainer container, Composer composer) {
      // With no items the grid shows a single message instead: Loading while loading is true,
      // otherwise No photos.
      if (items.isEmpty()) {
         composer.startReplaceGroup(11);
         ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
         TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
         String text = ComposeUtils.stringResource(loading ? R.string.loading : R.string.no_photos, composer);
         TextComposables.text(text, PaddingModifiers.paddingAll(EmptyModifier.INSTANCE, 24f), colors.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, typography.bodyStyle, composer, 0, 0, 0);
         composer.end(false);
         return;
      }
      composer.startReplaceGroup(12);
      // Each cell is a square whose side is the screen width divided by columns in whole pixels;
      // e.g. 1080 px over 4 columns gives 270 px, and 0 columns would throw ArithmeticException.
      int sizePx = Resources.context(composer).getResources().getDisplayMetrics().widthPixels / columns;
      GridRows.rows(items.size(), columns, (index, cellComposer) -> {
         ThumbnailRequest item = items.get(index);
         // toggle copies selected, removes the item or adds it when it was absent, then replaces
         // the state's value, so the selection flow emits a new list.
         Function0<Object> toggle = () -> {
            ArrayList<ThumbnailRequest> next = new ArrayList<>(selected);
            if (!next.remove(item)) {
               next.add(item);
            }
            selectionState.setValue(next);
            return Unit.INSTANCE;
         };
         thumbnailCell(container, item, sizePx, selected.contains(item), () -> {
            // While anything is selected a click toggles as well; otherwise it also sets flagState
            // to false before pushing the viewer.
            if (!selected.isEmpty()) {
               return toggle.invoke();
            }
            container.folderState.setValue(items);
            container.countState.setValue(index);
            container.flagState.setValue(false);
            state.nav.navigate(ViewerRoute.INSTANCE);
            return Unit.INSTANCE;
         }, toggle, cellComposer);
         return Unit.INSTANCE;
      }, composer);
      composer.end(false);
   }

   static void thumbnailCell(AppContainer container, ThumbnailRequest item, int sizePx, boolean selected, Function0<Object> onClick, Function0<Object> onLongClick, Composer composer) {
      // The short form shows a library item under its displayName, loaded through the thumbnail
      // cache (kind 0).
      thumbnailCell(container, item, item.displayName, (byte) 0, sizePx, selected, onClick, onLongClick, composer);
   }

   /** One grid cell: the item's thumbnail at sizePx, from the thumbnail cache (kind 0) or the vault (kind 1). */
   @SuppressWarnings("unchecked")
   static void thumbnailCell(AppContainer container, Object item, String name, byte kind, int sizePx, boolean selected, Function0<Object> onClick, Function0<Object> onLongClick, Composer composer) {
      // produceState is keyed on item, so a new item starts a new VaultLoadCoroutine; until a load
      // sets a value the cell gets null.
      Object bitmap = ComposeHelpers.produceState(null, item, (scope, continuation) ->
         new VaultLoadCoroutine(container, item, sizePx, kind).invoke((ValueProducerScope) scope, (Continuation<? super Unit>) continuation), composer, 0).getValue();
      GridRows.cell((android.graphics.Bitmap) bitmap, name, selected, onClick, onLongClick, composer);
   }

   /** One row per album: its cover, name and item count; a click opens it. */
   private void albumRows(List<GroupedBucket> albums, ThemeState state, AppContainer container, Composer composer) {
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      // Covers are loaded at the 56 dp they are drawn at, in pixels; e.g. density 2.75 gives 154
      // px.
      int sizePx = Math.round(56 * activity.getResources().getDisplayMetrics().density);
      for (GroupedBucket album : albums) {
         // Each album gets its own group, keyed by its bucket id truncated to int.
         composer.startReplaceGroup((int) album.bucketId);
         Object cover = ComposeHelpers.produceState(null, album.cover, (scope, continuation) ->
            new VaultLoadCoroutine(container, album.cover, sizePx, (byte) 0).invoke((ValueProducerScope) scope, (Continuation<? super Unit>) continuation), composer, 0).getValue();
         Function0<Object> open = () -> {
            state.drawerOpen.setValue(false);
            // The route carries the folder's id and name, which itemsOf and titleOf read back.
            state.nav.navigate(new AlbumRoute("album", album.bucketId, album.name));
            return Unit.INSTANCE;
         };
         row(ComposeLambdas.clickable(PaddingModifiers.paddingAxes(Dimens.fillWidth(EmptyModifier.INSTANCE, 1f), 16f, 8f, 0), true, null, null, open, 0), composer);
         ImageNodes.image((android.graphics.Bitmap) cover, album.name, true, SizeModifiers.size(EmptyModifier.INSTANCE, 56f, 56f), composer);
         column(PaddingModifiers.paddingAxes(EmptyModifier.INSTANCE, 16f, 0f, 0), composer);
         TextComposables.text(album.name, null, colors.primaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.bodyStyle, composer, 0, 0, 0);
         // The plural form is chosen by count and the count is also the format argument; e.g. 1
         // picks the singular form.
         String count = ComposeUtils.pluralResource(R.plurals.storage_items, album.count, new Object[] {album.count}, composer);
         TextComposables.text(count, null, colors.secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.secondaryStyle, composer, 0, 0, 0);
         // Closes the text column, then the row, then this album's group.
         composer.end(true);
         composer.end(true);
         composer.end(false);
      }
   }

   static void section(byte kind, Object first, Object second, Object third, Composer composer) {
      // Builds a section of the given kind with up to three arguments and calls it at once with an
      // empty modifier, in a group keyed 100 plus kind; e.g. kind 3 gets key 103, so different
      // kinds never share a key.
      ComposableSectionLambda section = new ComposableSectionLambda(kind);
      section.first = first;
      section.second = second;
      section.third = third;
      composer.startReplaceGroup(100 + kind);
      section.invoke(EmptyModifier.INSTANCE, composer, 0);
      composer.end(false);
   }

   static void column(UiModifier modifier, Composer composer) {
      // Opens a layout node and leaves it open for the caller to close with composer.end(true); a
      // node is created only while inserting.
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(LayoutNodes.factory);
      }
      ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, ColumnPolicies.create(CoroutineLaunchers.verticalTop, Composables.ALIGN_START, composer, 0));
      ComposeSupport.set(ComposeNodes.setModifier, composer, modifier);
   }

   static void row(Composer composer) {
      // The default row fills the width with 4 dp of horizontal padding.
      row(PaddingModifiers.paddingAxes(Dimens.fillWidth(EmptyModifier.INSTANCE, 1f), 4f, 0f, 0), composer);
   }

   private static void row(UiModifier modifier, Composer composer) {
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(LayoutNodes.factory);
      }
      // Children start at the left and are centred vertically.
      ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, RowLayouts.rowMeasurePolicy(Arrangements.START, Composables.ALIGN_CENTER_VERTICALLY, composer, 0));
      ComposeSupport.set(ComposeNodes.setModifier, composer, modifier);
   }

   static void textButton(int label, Runnable onClick, Composer composer) {
      // Adapts the Runnable to the Unit-returning function the text button takes.
      ListHeaders.textButton(ComposeUtils.stringResource(label, composer), () -> {
         onClick.run();
         return Unit.INSTANCE;
      }, null, null, true, 0L, 16L, composer, 0, 0);
   }
}
