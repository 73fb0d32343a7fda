/*
 * Renders several small Compose-style UI sections from one function class, with the section chosen
 * by the byte `kind` fixed at construction. The creator stores captured values in `first`,
 * `second` and `third` before calling `invoke`. Each branch casts those fields to the types it
 * needs and reads the composer from `composerArg` and the change bits from `changedArg`. It then
 * either emits its content or calls `skipToGroupEnd`. Click handlers are kept in the composer's
 * remembered slots and rebuilt only when their captured inputs change or the slot is still
 * `ComposerConstants.EMPTY`. Kind 6 is handled by `renderHiddenFolders`, and every kind above 6
 * falls to the file-info branch.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import com.raldevex.galleryctrl.R;

import java.lang.invoke.VarHandle;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

/**
 * Holds up to three captured values whose meaning depends on `kind`; the fields are public and are
 * filled in by the creator after construction, so they must be set before `invoke` runs or the
 * casts meet null.
 */
public final class ComposableSectionLambda implements ThreeArgFunction {
  /**
   * Cast per branch: a title, a selection state, a media list, a screen state, a file, or a set of
   * folder ids, depending on `kind`.
   */
  public Object first;
  public Object second;
  public Object third;
  /**
   * Selects the branch in `invoke`: 0 to 5 render their own sections, 6 delegates to
   * `renderHiddenFolders`, and any other value renders the file-info rows.
   */
  public final byte kind;

  public ComposableSectionLambda(byte kind) {
    this.kind = kind;
  }

  /**
   * Expects `first` as a Set of boxed long folder ids, `second` as a HashMap from id to folder
   * name, and `third` as the DataHolder handed to each row's click action; `scope` is never read.
   * It emits a heading, an empty-state line when there are no ids, one list row per id sorted by
   * the comparator, a footer caption and a bottom spacer, then returns Unit.INSTANCE.
   */
  private final Object renderHiddenFolders(Object scope, Object composerArg, Object changedArg) {
    final Set folderIds = (Set) first;
    final HashMap nameByFolder = (HashMap) second;
    final DataHolder folderActions = (DataHolder) third;
    Composer composer = (Composer) composerArg;
    int changed = (Integer) changedArg;
    // The second argument is false only when bit 4 of `changed` is set and bit 0 is clear. For
    // example, changed = 16 gives false, while 0 or 17 gives true. When `shouldExecute` returns
    // false, the whole body is skipped through `skipToGroupEnd`.
    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
      String title = ComposeUtils.stringResource(R.string.hidden_folders, composer);
      CompositionKey typographyKey = ThemeLocals.LOCAL;
      TextStyleSpec headingStyle = ((TypographySet) composer.consume(typographyKey)).headingStyle;
      CompositionKey colorKey = ColorLocals.LOCAL;
      long primaryText = ((ColorSet) composer.consume(colorKey)).primaryText;
      EmptyModifier modifier = EmptyModifier.INSTANCE;
      TextComposables.text(title, StreamUtils.paddingSymmetric(modifier, 24.0f, 8.0f), primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 48, 0, 131064);
      // Both branches open a replace group with a different key, even though the else branch emits
      // nothing, so the group structure stays balanced whichever branch runs.
      if (folderIds.isEmpty()) {
        composer.startReplaceGroup(-873417264);
        String emptyText = ComposeUtils.stringResource(R.string.hidden_folders_empty, composer);
        TextStyleSpec secondaryStyle = ((TypographySet) composer.consume(typographyKey)).secondaryStyle;
        long secondaryText = ((ColorSet) composer.consume(colorKey)).secondaryText;
        TextComposables.text(emptyText, StreamUtils.paddingSymmetric(modifier, 24.0f, 12.0f), secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, secondaryStyle, composer, 48, 0, 131064);
        composer.endGroup(false);
      } else {
        composer.startReplaceGroup(-873221747);
        composer.endGroup(false);
      }
      // This group wraps the whole row loop and is closed after the loop; the per-row groups
      // inside it must each be closed before the next row starts.
      composer.startReplaceGroup(526023608);
      // The name map is handed to the comparator through its `first` field before sorting, and the
      // store fence orders that write ahead of the comparator's use by `sortedWith`.
      SortComparator comparator = new SortComparator((byte) 3);
      comparator.first = nameByFolder;
      VarHandle.storeStoreFence();
      Iterator folderIterator = ListSorter.sortedWith(folderIds, comparator).iterator();
      while (folderIterator.hasNext()) {
        // The id is unboxed to a primitive long and boxed again as a Long for the HashMap lookup,
        // so the map's keys must be Long for lookups to hit; Integer keys would never match.
        long id = ((Number) folderIterator.next()).longValue();
        String name = (String) nameByFolder.get(id);
        String label;
        // Maps the raw name to a label: a non-blank name is used as is, a blank name becomes an em
        // dash, and a missing name leaves the label null so the next step can substitute the gone
        // text.
        if (name != null) {
          if (StringUtils.isBlank(name)) {
            label = "\u2014";
          } else {
            label = name;
          }
        } else {
          label = null;
        }
        // A missing folder name means the folder no longer exists
        if (label == null) {
          // Only a null label takes this branch, which replaces it with the localized
          // hidden_folder_gone text; both branches open and close a keyed group so slot positions
          // match across recompositions.
          composer.startReplaceGroup(-68961061);
          label = ComposeUtils.stringResource(R.string.hidden_folder_gone, composer);
        } else {
          composer.startReplaceGroup(-68961836);
        }
        composer.endGroup(false);
        // The same `name != null` test picks both the action text and the icon: folders that still
        // exist show the show action with the visibility icon, and vanished ones show the forget
        // action with the folder-off icon.
        String action = ComposeUtils.stringResource(name != null ? R.string.hidden_folder_show : R.string.hidden_folder_forget, composer);
        ImageVector icon;
        if (name != null) {
          // The icon is built once and stored in a static field, and later rows and recompositions
          // reuse the cached vector instead of rebuilding the path.
          icon = ComposeUtils.visibilityIcon;
          if (icon == null) {
            // Builds a 24 by 24 vector named Outlined.Visibility; the path commands below draw its
            // shape and are filled with solid black.
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            SolidColor fill = new SolidColor(ColorValues.BLACK);
            PathBuilder path = new PathBuilder((byte) 27);
            path.moveTo(12.0f, 6.0f);
            path.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f);
            path.curveTo(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f);
            path.reflectiveCurveToRelative(-7.17f, -2.13f, -8.82f, -5.5f);
            path.curveTo(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f);
            path.moveToRelative(0.0f, -2.0f);
            path.curveTo(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f);
            path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f);
            path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f);
            path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f);
            path.close();
            path.moveTo(12.0f, 9.0f);
            path.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f);
            path.reflectiveCurveTo(13.38f, 14.0f, 12.0f, 14.0f);
            path.reflectiveCurveToRelative(-2.5f, -1.12f, -2.5f, -2.5f);
            path.reflectiveCurveTo(10.62f, 9.0f, 12.0f, 9.0f);
            path.moveToRelative(0.0f, -2.0f);
            path.curveToRelative(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f);
            path.reflectiveCurveTo(9.52f, 16.0f, 12.0f, 16.0f);
            path.reflectiveCurveToRelative(4.5f, -2.02f, 4.5f, -4.5f);
            path.reflectiveCurveTo(14.48f, 7.0f, 12.0f, 7.0f);
            path.close();
            // The path's node list is added as one filled path, and `build` turns the builder into
            // the ImageVector that is then cached.
            ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
            icon = builder.build();
            ComposeUtils.visibilityIcon = icon;
          }
        } else {
          // Uses the same lazy cache pattern as the visibility icon, but with the static
          // `IconCache.folderOff`.
          icon = IconCache.folderOff;
          if (icon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.FolderOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            long fillColor = ColorValues.BLACK;
            SolidColor fill = new SolidColor(fillColor);
            // The folder-off icon is made of two separately added paths, `outline` and then
            // `slash`, each with its own black fill, in the same 24 by 24 viewport.
            PathBuilder outline = new PathBuilder((byte) 27);
            outline.moveTo(20.0f, 6.0f);
            outline.horizontalLineToRelative(-8.0f);
            outline.lineToRelative(-2.0f, -2.0f);
            outline.horizontalLineTo(7.17f);
            outline.lineToRelative(4.0f, 4.0f);
            outline.horizontalLineTo(20.0f);
            outline.verticalLineToRelative(9.17f);
            outline.lineToRelative(1.76f, 1.76f);
            outline.curveTo(21.91f, 18.65f, 22.0f, 18.34f, 22.0f, 18.0f);
            outline.verticalLineTo(8.0f);
            outline.curveTo(22.0f, 6.9f, 21.1f, 6.0f, 20.0f, 6.0f);
            outline.close();
            ImageVectorBuilder.addPath(builder, (ArrayList) outline.nodes, fill);
            SolidColor slashFill = new SolidColor(fillColor);
            PathBuilder slash = new PathBuilder((byte) 27);
            slash.moveTo(2.1f, 2.1f);
            slash.lineTo(0.69f, 3.51f);
            slash.lineToRelative(1.56f, 1.56f);
            slash.curveTo(2.1f, 5.35f, 2.01f, 5.66f, 2.01f, 6.0f);
            slash.lineTo(2.0f, 18.0f);
            slash.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            slash.horizontalLineToRelative(13.17f);
            slash.lineToRelative(3.31f, 3.31f);
            slash.lineToRelative(1.41f, -1.41f);
            slash.lineTo(2.1f, 2.1f);
            slash.close();
            slash.moveTo(4.0f, 18.0f);
            slash.verticalLineTo(6.83f);
            slash.lineTo(15.17f, 18.0f);
            slash.horizontalLineTo(4.0f);
            slash.close();
            ImageVectorBuilder.addPath(builder, (ArrayList) slash.nodes, slashFill);
            // A chained assignment that stores the built vector in the cache and keeps it as this
            // row's icon in one step.
            icon = IconCache.folderOff = builder.build();
          }
        }
        // Uses non-short-circuit `|` so both change checks always run and each records its value
        // in the composer, even when the first already reports a change.
        boolean changedKey = composer.changedInstance(folderActions) | composer.changedLong(id);
        Object onClick = composer.rememberedValue();
        // The handler is rebuilt when the actions holder or the row's id differs from the last
        // composition, or on first composition when the remembered slot is still EMPTY.
        if (changedKey || onClick == ComposerConstants.EMPTY) {
          // Captures the actions holder and this row's id so a click acts on the right folder; the
          // fence publishes both fields before the object is remembered.
          FolderAction folderAction = new FolderAction((byte) 1);
          onClick = folderAction;
          folderAction.second = folderActions;
          folderAction.first = id;
          VarHandle.storeStoreFence();
          composer.updateRememberedValue(onClick);
        }
        // Emits one row with the label as headline, the show or forget text as the second line,
        // the chosen icon, and the remembered click handler.
        ListItems.listItem(label, action, icon, 0L, 0L, false, null, (Lambda0) onClick, composer, 0, 376);
      }
      // Closes the loop group opened before iteration, after all rows have been emitted.
      composer.endGroup(false);
      String footer = ComposeUtils.stringResource(R.string.hidden_folders_footer, composer);
      TextStyleSpec captionStyle = ((TypographySet) composer.consume(ThemeLocals.LOCAL)).captionStyle;
      long footerColor = ((ColorSet) composer.consume(ColorLocals.LOCAL)).secondaryText;
      TextComposables.text(footer, StreamUtils.paddingSymmetric(modifier, 24.0f, 12.0f), footerColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 48, 0, 131064);
      // Adds 12 units of vertical space after the footer, inside the inset padding modifier.
      ComposeUtils.spacer(composer, Dimens.height(StreamUtils.insetPadding(modifier), 12.0f));
    } else {
      // Keeps the previously emitted content for this group when `shouldExecute` says the body may
      // be skipped.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object scope, Object composerArg, Object changedArg) {
    byte kind = this.kind;
    NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
    EmptyModifier modifier = EmptyModifier.INSTANCE;
    SlotMarker empty = ComposerConstants.EMPTY;
    Unit unitValue = Unit.INSTANCE;
    switch (kind) {
      // Shows a section header with `first`, then after a 6-unit spacer a heading-styled line with
      // `second`, then an optional secondary line with `third`.
      case 0:
        String title = (String) first;
        String subtitle = (String) second;
        String detail = (String) third;
        Composer headerComposer = (Composer) composerArg;
        int headerChanged = (Integer) changedArg;
        if (headerComposer.shouldExecute(headerChanged & 1, (headerChanged & 17) != 16)) {
          ListHeaders.sectionHeader(title, null, 0L, headerComposer, 0, 6);
          ComposeUtils.spacer(headerComposer, Dimens.fixedHeight(modifier, 6.0f));
          TextStyleSpec headingStyle = ((TypographySet) headerComposer.consume(ThemeLocals.LOCAL)).headingStyle;
          CompositionKey colorKey = ColorLocals.LOCAL;
          TextComposables.text(subtitle, null, ((ColorSet) headerComposer.consume(colorKey)).primaryText, 0L, 0L, null, 0L, 0, false, 1, 0, headingStyle, headerComposer, 0, 24576, 114682);
          // The detail line is optional; a null `third` opens an empty replace group with a
          // different key so group positions stay aligned.
          if (detail != null) {
            headerComposer.startReplaceGroup(1899561343);
            TextStyleSpec detailStyle = CustomTextStyles.secondaryLine;
            TextComposables.text(detail, null, ((ColorSet) headerComposer.consume(colorKey)).secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, detailStyle, headerComposer, 0, 24576, 114682);
          } else {
            headerComposer.startReplaceGroup(1899630535);
          }
          headerComposer.endGroup(false);
        } else {
          headerComposer.skipToGroupEnd();
        }
        return unitValue;
      // Renders the selection action sheet: move and copy always, and rename only when exactly one
      // item is selected; each handler is a MenuAction that captures the selection state, the
      // selected list and the menu state.
      case 1:
        final MutableState selectionState = (MutableState) first;
        final ArrayList selectedItems = (ArrayList) second;
        final StateHolder menuState = (StateHolder) third;
        Composer sheetComposer = (Composer) composerArg;
        int sheetChanged = (Integer) changedArg;
        if (sheetComposer.shouldExecute(sheetChanged & 1, (sheetChanged & 17) != 16)) {
          String moveTo = ComposeUtils.stringResource(R.string.move_to, sheetComposer);
          ImageVector moveIcon = IconSet.moveIcon();
          // Each call to `rememberedValue` reads the next remembered slot in order, so the move,
          // copy and rename handlers occupy separate slots and must keep this order.
          boolean moveInputsChanged = sheetComposer.changed(selectionState) |
              sheetComposer.changedInstance(selectedItems);
          Object moveClick = sheetComposer.rememberedValue();
          if (moveInputsChanged || moveClick == empty) {
            MenuAction moveAction = new MenuAction((byte) 0);
            moveClick = moveAction;
            moveAction.first = selectionState;
            moveAction.second = selectedItems;
            moveAction.third = menuState;
            VarHandle.storeStoreFence();
            sheetComposer.updateRememberedValue(moveClick);
          }
          ListItems.listItem(moveTo, null, moveIcon, 0L, 0L, false, null, (Lambda0) moveClick, sheetComposer, 0, 378);
          String copyTo = ComposeUtils.stringResource(R.string.copy_to, sheetComposer);
          ImageVector copyIcon = EditIcons.copyIcon();
          boolean copyInputsChanged = sheetComposer.changed(selectionState) |
              sheetComposer.changedInstance(selectedItems);
          Object copyClick = sheetComposer.rememberedValue();
          if (copyInputsChanged || copyClick == empty) {
            MenuAction copyAction = new MenuAction((byte) 1);
            copyClick = copyAction;
            copyAction.first = selectionState;
            copyAction.second = selectedItems;
            copyAction.third = menuState;
            VarHandle.storeStoreFence();
            sheetComposer.updateRememberedValue(copyClick);
          }
          ListItems.listItem(copyTo, null, copyIcon, 0L, 0L, false, null, (Lambda0) copyClick, sheetComposer, 0, 378);
          // Rename is offered only for a single item; for example, with two selected items only
          // move and copy appear and an empty group is emitted instead.
          if (selectedItems.size() == 1) {
            sheetComposer.startReplaceGroup(-499065020);
            String rename = ComposeUtils.stringResource(R.string.rename, sheetComposer);
            ImageVector renameIcon = EditIcons.renameIcon();
            boolean renameInputsChanged = sheetComposer.changed(selectionState) |
                sheetComposer.changedInstance(selectedItems);
            Object renameClick = sheetComposer.rememberedValue();
            if (renameInputsChanged || renameClick == empty) {
              MenuAction renameAction = new MenuAction((byte) 2);
              renameClick = renameAction;
              renameAction.first = selectionState;
              renameAction.second = selectedItems;
              renameAction.third = menuState;
              VarHandle.storeStoreFence();
              sheetComposer.updateRememberedValue(renameClick);
            }
            ListItems.listItem(rename, null, renameIcon, 0L, 0L, false, null, (Lambda0) renameClick, sheetComposer, 0, 378);
          } else {
            sheetComposer.startReplaceGroup(1709001560);
          }
          sheetComposer.endGroup(false);
          // A trailing 12-unit spacer inside the inset padding ends the sheet.
          ComposeUtils.spacer(sheetComposer, Dimens.height(StreamUtils.insetPadding(modifier), 12.0f));
        } else {
          sheetComposer.skipToGroupEnd();
        }
        return unitValue;
      // Shows the slideshow toolbar action, with a ClickAction of kind 6 capturing the holder, the
      // media list and the slideshow state.
      case 2:
        final List slideshowItems = (List) first;
        final DataHolder slideshowHolder = (DataHolder) second;
        final ThemeState slideshowState = (ThemeState) third;
        Composer slideshowComposer = (Composer) composerArg;
        int slideshowChanged = (Integer) changedArg;
        if (slideshowComposer.shouldExecute(slideshowChanged & 1, (slideshowChanged & 17) != 16)) {
          // The slideshow action is offered only when at least one item is not a video
          noSlideshow: {
            // The do-while skips over videos and stops at the first non-video. For example,
            // [video, photo] stops at the photo and shows the action. An empty list, or a list of
            // only videos, breaks out of the block to the empty group.
            if (slideshowItems == null || !slideshowItems.isEmpty()) {
              Iterator iterator = slideshowItems.iterator();
              do {
                if (!iterator.hasNext()) {
                  break noSlideshow;
                }
              } while (((ThumbnailRequest) iterator.next()).isVideo());
              slideshowComposer.startReplaceGroup(427422781);
              ImageVector slideshowIcon = WindowIcons.slideshowIcon();
              String slideshow = ComposeUtils.stringResource(R.string.slideshow, slideshowComposer);
              // All three captured inputs are compared by instance, so a new list object rebuilds
              // the handler even if its contents are equal.
              boolean slideshowInputsChanged = slideshowComposer.changedInstance(slideshowHolder) |
                  slideshowComposer.changedInstance(slideshowItems) |
                  slideshowComposer.changedInstance(slideshowState);
              Object slideshowClick = slideshowComposer.rememberedValue();
              if (slideshowInputsChanged || slideshowClick == empty) {
                ClickAction slideshowAction = new ClickAction((byte) 6);
                slideshowClick = slideshowAction;
                slideshowAction.first = slideshowHolder;
                slideshowAction.second = slideshowItems;
                slideshowAction.third = slideshowState;
                VarHandle.storeStoreFence();
                slideshowComposer.updateRememberedValue(slideshowClick);
              }
              ListHeaders.toolbarAction(slideshowIcon, slideshow, (Lambda0) slideshowClick, null, 0.0f, 0L, false, slideshowComposer, 0, 120);
              slideshowComposer.endGroup(false);
              // Returns straight after closing the slideshow group, so the empty-group branch
              // below is reached only when no action was shown.
              return unitValue;
            }
          }
          slideshowComposer.startReplaceGroup(427752404);
          slideshowComposer.endGroup(false);
        } else {
          slideshowComposer.skipToGroupEnd();
        }
        return unitValue;
      // Shows two toolbar actions: search, which captures only the screen state, and grid size,
      // which captures the grid size state and the data holder.
      case 3:
        final ThemeState screenState = (ThemeState) first;
        final GridSizeState gridSizeState = (GridSizeState) second;
        final DataHolder gridHolder = (DataHolder) third;
        Composer toolbarComposer = (Composer) composerArg;
        int toolbarChanged = (Integer) changedArg;
        if (toolbarComposer.shouldExecute(toolbarChanged & 1, (toolbarChanged & 17) != 16)) {
          ImageVector searchIcon = SearchIcons.searchIcon();
          String search = ComposeUtils.stringResource(R.string.search, toolbarComposer);
          boolean searchInputsChanged = toolbarComposer.changedInstance(screenState);
          Object searchClick = toolbarComposer.rememberedValue();
          if (searchInputsChanged || searchClick == empty) {
            ScreenAction searchAction = new ScreenAction((byte) 1);
            searchClick = searchAction;
            searchAction.first = screenState;
            VarHandle.storeStoreFence();
            toolbarComposer.updateRememberedValue(searchClick);
          }
          ListHeaders.toolbarAction(searchIcon, search, (Lambda0) searchClick, null, 0.0f, 0L, false, toolbarComposer, 0, 120);
          ImageVector gridIcon = ViewIcons.gridIcon();
          String gridSize = ComposeUtils.stringResource(R.string.grid_size, toolbarComposer);
          boolean gridInputsChanged = toolbarComposer.changedInstance(gridSizeState) |
              toolbarComposer.changedInstance(gridHolder);
          Object gridClick = toolbarComposer.rememberedValue();
          if (gridInputsChanged || gridClick == empty) {
            // The grid handler is a GridAction of kind 21 and is rebuilt when either the grid size
            // state or the holder instance changes.
            GridAction gridAction = new GridAction((byte) 21);
            gridClick = gridAction;
            gridAction.first = gridSizeState;
            gridAction.second = gridHolder;
            VarHandle.storeStoreFence();
            toolbarComposer.updateRememberedValue(gridClick);
          }
          ListHeaders.toolbarAction(gridIcon, gridSize, (Lambda0) gridClick, null, 0.0f, 0L, false, toolbarComposer, 0, 120);
        } else {
          toolbarComposer.skipToGroupEnd();
        }
        return unitValue;
      // Renders a row with a pluralized count of `first`'s items and a keep-best text button whose
      // ClickAction of kind 8 captures the duplicate state, the context and the item list.
      case 4:
        final List similarItems = (List) first;
        final DuplicateState duplicateState = (DuplicateState) second;
        final Context duplicatesContext = (Context) third;
        Composer duplicatesComposer = (Composer) composerArg;
        int duplicatesChanged = (Integer) changedArg;
        if (duplicatesComposer.shouldExecute(duplicatesChanged & 1, (duplicatesChanged & 17) != 16)) {
          LayoutModifier rowPadding = StreamUtils.paddingMasked(EmptyModifier.INSTANCE, 0.0f, 14.0f, 0.0f, 6.0f, 5);
          VerticalAlignment alignment = Composables.ALIGN_CENTER_VERTICALLY;
          RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(CoroutineLaunchers.horizontalStart, alignment, duplicatesComposer, 48);
          // The key hash and current locals are read before the node starts. The node is created
          // when inserting and reused otherwise. Then the measure policy, locals, key hash and
          // modifier are applied in that order. The matching `endGroup(true)` closes this node
          // after its children.
          int rowKeyHash = Long.hashCode(duplicatesComposer.compoundKeyHash);
          LocalMap rowLocals = duplicatesComposer.currentLocals();
          LayoutModifier rowModifier = IconCache.materialize(duplicatesComposer, rowPadding);
          duplicatesComposer.startReusableNode();
          if (duplicatesComposer.inserting) {
            duplicatesComposer.createNode(nodeFactory);
          } else {
            duplicatesComposer.useNode();
          }
          ComposeUtils.updateNode(Composables.SET_MEASURE_POLICY, duplicatesComposer, rowPolicy);
          ComposeUtils.updateNode(Composables.SET_LOCALS, duplicatesComposer, rowLocals);
          ComposeUtils.updateNode(Composables.SET_KEY_HASH, duplicatesComposer, rowKeyHash);
          ComposeUtils.finishNodeSetup(duplicatesComposer);
          ComposeUtils.updateNode(Composables.SET_MODIFIER, duplicatesComposer, rowModifier);
          // The item count is passed both as the plural quantity and as the format argument. For
          // example, 3 items select the plural form for 3 and substitute 3 into it.
          String countText = ComposeUtils.pluralResource(R.plurals.similar_count, similarItems.size(),
              new Object[]{similarItems.size()}, duplicatesComposer);
          TextStyleSpec subheadingStyle = ((TypographySet) duplicatesComposer.consume(ThemeLocals.LOCAL)).subheadingStyle;
          long primaryText = ((ColorSet) duplicatesComposer.consume(ColorLocals.LOCAL)).primaryText;
          // The count text gets a row weight of 1, and the keep-best button follows it in the same
          // row.
          TextComposables.text(countText, new WeightModifier(1.0f, true), primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, subheadingStyle, duplicatesComposer, 0, 0, 131064);
          String keepBest = ComposeUtils.stringResource(R.string.keep_best, duplicatesComposer);
          // The duplicate state is compared with `changed`, while the context and list are
          // compared with `changedInstance`; any of the three changing rebuilds the handler.
          boolean keepBestInputsChanged = duplicatesComposer.changed(duplicateState) |
              duplicatesComposer.changedInstance(duplicatesContext) |
              duplicatesComposer.changedInstance(similarItems);
          Object keepBestClick = duplicatesComposer.rememberedValue();
          if (keepBestInputsChanged || keepBestClick == empty) {
            ClickAction keepBestAction = new ClickAction((byte) 8);
            keepBestClick = keepBestAction;
            keepBestAction.first = duplicateState;
            keepBestAction.second = duplicatesContext;
            keepBestAction.third = similarItems;
            VarHandle.storeStoreFence();
            duplicatesComposer.updateRememberedValue(keepBestClick);
          }
          ListHeaders.textButton(keepBest, (Lambda0) keepBestClick, null, null, false, 0L, 0L, duplicatesComposer, 0, 124);
          // Closes the row node started above; `true` marks the end of a node group rather than a
          // plain replace group.
          duplicatesComposer.endGroup(true);
        } else {
          duplicatesComposer.skipToGroupEnd();
        }
        return unitValue;
      // Renders the drawer column: favorites, videos and vault entries with counts; duplicates,
      // on-this-day and storage entries without counts; then a folders section header. Each
      // handler is a ScreenAction, of kinds 2 to 7, capturing the same screen state.
      case 5:
        List drawerItems = (List) first;
        ThemeState drawerState = (ThemeState) second;
        ReadableState vaultItems = (StateHolder) third;
        Composer drawerComposer = (Composer) composerArg;
        int drawerChanged = (Integer) changedArg;
        if (drawerComposer.shouldExecute(drawerChanged & 1, (drawerChanged & 17) != 16)) {
          LayoutModifier columnPadding = StreamUtils.paddingSymmetricMasked(modifier, 6.0f, 0.0f, 2);
          ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(CoroutineLaunchers.verticalTop, Composables.ALIGN_START, drawerComposer, 0);
          int columnKeyHash = Long.hashCode(drawerComposer.compoundKeyHash);
          LocalMap columnLocals = drawerComposer.currentLocals();
          LayoutModifier columnModifier = IconCache.materialize(drawerComposer, columnPadding);
          drawerComposer.startReusableNode();
          if (drawerComposer.inserting) {
            drawerComposer.createNode(nodeFactory);
          } else {
            drawerComposer.useNode();
          }
          ComposeUtils.updateNode(Composables.SET_MEASURE_POLICY, drawerComposer, columnPolicy);
          ComposeUtils.updateNode(Composables.SET_LOCALS, drawerComposer, columnLocals);
          ComposeUtils.updateNode(Composables.SET_KEY_HASH, drawerComposer, columnKeyHash);
          ComposeUtils.finishNodeSetup(drawerComposer);
          ComposeUtils.updateNode(Composables.SET_MODIFIER, drawerComposer, columnModifier);
          ImageVector favoriteIcon = IconSet.favoriteIcon();
          String favorites = ComposeUtils.stringResource(R.string.favorites, drawerComposer);
          int countFavorites = 0;
          // Counts items flagged as favorite, giving 0 for an empty list. If the count wraps past
          // Integer.MAX_VALUE it becomes negative, and the check throws ArithmeticException
          // instead of showing a wrong number.
          if (drawerItems == null || !drawerItems.isEmpty()) {
            Iterator favoriteIterator = drawerItems.iterator();
            countFavorites = 0;
            while (favoriteIterator.hasNext()) {
              if (((ThumbnailRequest) favoriteIterator.next()).isFavorite
                  && (countFavorites = countFavorites + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
              }
            }
          }
          Integer favoriteCount = countFavorites;
          boolean favoritesInputsChanged = drawerComposer.changedInstance(drawerState);
          Object favoritesClick = drawerComposer.rememberedValue();
          if (favoritesInputsChanged || favoritesClick == empty) {
            ScreenAction favoritesAction = new ScreenAction((byte) 2);
            favoritesClick = favoritesAction;
            favoritesAction.first = drawerState;
            VarHandle.storeStoreFence();
            drawerComposer.updateRememberedValue(favoritesClick);
          }
          // The count is passed boxed; the entries without counts later pass null with flag value
          // 384, while the counted entries pass 0.
          FileWriter.drawerEntry(favoriteIcon, favorites, favoriteCount, (Lambda0) favoritesClick, drawerComposer, 0);
          // The video camera icon is built on first use and cached in the static
          // `MediaIcons.videocam` field, as with the other lazily built icons.
          ImageVector videoIcon = MediaIcons.videocam;
          if (videoIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            SolidColor fill = new SolidColor(ColorValues.BLACK);
            PathBuilder camera = new PathBuilder((byte) 27);
            camera.moveTo(15.0f, 8.0f);
            camera.verticalLineToRelative(8.0f);
            camera.horizontalLineTo(5.0f);
            camera.verticalLineTo(8.0f);
            camera.horizontalLineToRelative(10.0f);
            camera.moveToRelative(1.0f, -2.0f);
            camera.horizontalLineTo(4.0f);
            camera.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
            camera.verticalLineToRelative(10.0f);
            camera.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
            camera.horizontalLineToRelative(12.0f);
            camera.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
            camera.verticalLineToRelative(-3.5f);
            camera.lineToRelative(4.0f, 4.0f);
            camera.verticalLineToRelative(-11.0f);
            camera.lineToRelative(-4.0f, 4.0f);
            camera.verticalLineTo(7.0f);
            camera.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
            camera.close();
            ImageVectorBuilder.addPath(builder, (ArrayList) camera.nodes, fill);
            videoIcon = builder.build();
            MediaIcons.videocam = videoIcon;
          }
          String video = ComposeUtils.stringResource(R.string.videos, drawerComposer);
          int countVideos = 0;
          // Uses the same counting and overflow rule as favorites, applied to videos; for example,
          // five items of which two are videos give 2.
          if (drawerItems == null || !drawerItems.isEmpty()) {
            Iterator videoIterator = drawerItems.iterator();
            countVideos = 0;
            while (videoIterator.hasNext()) {
              if (((ThumbnailRequest) videoIterator.next()).isVideo() && (countVideos = countVideos + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
              }
            }
          }
          Integer videoCount = countVideos;
          boolean videosInputsChanged = drawerComposer.changedInstance(drawerState);
          Object videosClick = drawerComposer.rememberedValue();
          if (videosInputsChanged || videosClick == empty) {
            ScreenAction videosAction = new ScreenAction((byte) 3);
            videosClick = videosAction;
            videosAction.first = drawerState;
            VarHandle.storeStoreFence();
            drawerComposer.updateRememberedValue(videosClick);
          }
          FileWriter.drawerEntry(videoIcon, video, videoCount, (Lambda0) videosClick, drawerComposer, 0);
          ImageVector vaultIcon = VaultIcons.vaultIcon();
          String vault = ComposeUtils.stringResource(R.string.vault, drawerComposer);
          // The vault count is the size of the list held in the third state's current value, read
          // during composition.
          Integer vaultCount = ((List) vaultItems.getValue()).size();
          boolean vaultInputsChanged = drawerComposer.changedInstance(drawerState);
          Object vaultClick = drawerComposer.rememberedValue();
          if (vaultInputsChanged || vaultClick == empty) {
            ScreenAction vaultAction = new ScreenAction((byte) 4);
            vaultClick = vaultAction;
            vaultAction.first = drawerState;
            VarHandle.storeStoreFence();
            drawerComposer.updateRememberedValue(vaultClick);
          }
          FileWriter.drawerEntry(vaultIcon, vault, vaultCount, (Lambda0) vaultClick, drawerComposer, 0);
          ImageVector duplicatesIcon = DuplicateIcons.duplicatesIcon();
          String duplicates = ComposeUtils.stringResource(R.string.duplicates, drawerComposer);
          boolean duplicatesInputsChanged = drawerComposer.changedInstance(drawerState);
          Object duplicatesClick = drawerComposer.rememberedValue();
          if (duplicatesInputsChanged || duplicatesClick == empty) {
            ScreenAction duplicatesAction = new ScreenAction((byte) 5);
            duplicatesClick = duplicatesAction;
            duplicatesAction.first = drawerState;
            VarHandle.storeStoreFence();
            drawerComposer.updateRememberedValue(duplicatesClick);
          }
          // Duplicates, on-this-day and storage entries pass a null count, so they carry no
          // number.
          FileWriter.drawerEntry(duplicatesIcon, duplicates, null, (Lambda0) duplicatesClick, drawerComposer, 384);
          ImageVector calendarIcon = IconSet.calendarIcon();
          String onThisDay = ComposeUtils.stringResource(R.string.on_this_day_title, drawerComposer);
          boolean onThisDayInputsChanged = drawerComposer.changedInstance(drawerState);
          Object onThisDayClick = drawerComposer.rememberedValue();
          if (onThisDayInputsChanged || onThisDayClick == empty) {
            ScreenAction onThisDayAction = new ScreenAction((byte) 6);
            onThisDayClick = onThisDayAction;
            onThisDayAction.first = drawerState;
            VarHandle.storeStoreFence();
            drawerComposer.updateRememberedValue(onThisDayClick);
          }
          FileWriter.drawerEntry(calendarIcon, onThisDay, null, (Lambda0) onThisDayClick, drawerComposer, 384);
          ImageVector storageIcon = ViewIcons.storageIcon();
          String storage = ComposeUtils.stringResource(R.string.storage_title, drawerComposer);
          boolean storageInputsChanged = drawerComposer.changedInstance(drawerState);
          Object storageClick = drawerComposer.rememberedValue();
          if (storageInputsChanged || storageClick == empty) {
            ScreenAction storageAction = new ScreenAction((byte) 7);
            storageClick = storageAction;
            storageAction.first = drawerState;
            VarHandle.storeStoreFence();
            drawerComposer.updateRememberedValue(storageClick);
          }
          FileWriter.drawerEntry(storageIcon, storage, null, (Lambda0) storageClick, drawerComposer, 384);
          // A 12-unit spacer, the folders header and an 8-unit spacer end the column, and
          // `endGroup(true)` closes the column node opened above.
          ComposeUtils.spacer(drawerComposer, Dimens.height(modifier, 12.0f));
          ListHeaders.sectionHeader(ComposeUtils.stringResource(R.string.folders, drawerComposer), null, 0L, drawerComposer, 0, 6);
          ComposeUtils.spacer(drawerComposer, Dimens.height(modifier, 8.0f));
          drawerComposer.endGroup(true);
        } else {
          drawerComposer.skipToGroupEnd();
        }
        return unitValue;
      case 6:
        return renderHiddenFolders(scope, composerArg, changedArg);
      // Fallback for any kind not handled above: builds label and value rows for one file from
      // `first`, the Context in `second` and a state holding a metadata map in `third`, then draws
      // each row as a column of uppercase label and value.
      default:
        final ThumbnailRequest file = (ThumbnailRequest) first;
        final Context context = (Context) second;
        final ReadableState fileInfo = (StateHolder) third;
        Composer infoComposer = (Composer) composerArg;
        int infoChanged = (Integer) changedArg;
        if (infoComposer.shouldExecute(infoChanged & 1, (infoChanged & 17) != 16)) {
          infoComposer.startReplaceGroup(-1898953591);
          // Row building happens inside its own replace group, which is closed after `build` and
          // before any row is drawn.
          ListBuilder rows = ObjectsUtil.newListBuilder();
          String nameLabel = ComposeUtils.stringResource(R.string.info_name, infoComposer);
          ValuePair nameRow = new ValuePair(nameLabel, file.displayName);
          rows.add(nameRow);
          String dateLabel = ComposeUtils.stringResource(R.string.info_date, infoComposer);
          // Uses DateFormat's LONG date style (1) and SHORT time style (3) in the default locale,
          // with `dateTaken` read as epoch milliseconds.
          String dateText = DateFormat.getDateTimeInstance(1, 3).format(new Date(file.dateTaken));
          ValuePair dateRow = new ValuePair(dateLabel, dateText);
          rows.add(dateRow);
          String sizeLabel = ComposeUtils.stringResource(R.string.info_size, infoComposer);
          // Joins the dimensions and a short localized file size, for example a 4000 by 3000 image
          // gives "4000 × 3000 · " followed by the size text.
          String sizeText = file.width + " × " + file.height + " · " + Formatter.formatShortFileSize(context, file.sizeBytes);
          ValuePair sizeRow = new ValuePair(sizeLabel, sizeText);
          rows.add(sizeRow);
          // A duration row is added only for videos, and is formatted by
          // FileWriter.formatDuration; other files get an empty group with a different key.
          if (file.isVideo()) {
            infoComposer.startReplaceGroup(1408168908);
            String durationLabel = ComposeUtils.stringResource(R.string.info_duration, infoComposer);
            String formattedDuration = FileWriter.formatDuration(file.duration);
            ValuePair durationRow = new ValuePair(durationLabel, formattedDuration);
            rows.add(durationRow);
          } else {
            infoComposer.startReplaceGroup(703636226);
          }
          infoComposer.endGroup(false);
          String folderLabel = ComposeUtils.stringResource(R.string.info_folder, infoComposer);
          ValuePair folderRow = new ValuePair(folderLabel, file.folderName);
          rows.add(folderRow);
          // Each optional metadata value is looked up by key in the state's current map. A missing
          // key, such as a file with no camera entry, adds no row but still opens and closes a
          // keyed group so the group sequence stays fixed.
          String camera = (String) ((Map) fileInfo.getValue()).get("camera");
          if (camera == null) {
            infoComposer.startReplaceGroup(703741098);
          } else {
            infoComposer.startReplaceGroup(703741099);
            String cameraLabel = ComposeUtils.stringResource(R.string.info_camera, infoComposer);
            ValuePair cameraRow = new ValuePair(cameraLabel, camera);
            rows.add(cameraRow);
          }
          infoComposer.endGroup(false);
          String lens = (String) ((Map) fileInfo.getValue()).get("lens");
          if (lens == null) {
            infoComposer.startReplaceGroup(703822380);
          } else {
            infoComposer.startReplaceGroup(703822381);
            String lensLabel = ComposeUtils.stringResource(R.string.info_lens, infoComposer);
            ValuePair lensRow = new ValuePair(lensLabel, lens);
            rows.add(lensRow);
          }
          infoComposer.endGroup(false);
          String exposure = (String) ((Map) fileInfo.getValue()).get("exposure");
          if (exposure == null) {
            infoComposer.startReplaceGroup(703905832);
          } else {
            infoComposer.startReplaceGroup(703905833);
            String exposureLabel = ComposeUtils.stringResource(R.string.info_exposure, infoComposer);
            ValuePair exposureRow = new ValuePair(exposureLabel, exposure);
            rows.add(exposureRow);
          }
          infoComposer.endGroup(false);
          String location = (String) ((Map) fileInfo.getValue()).get("location");
          if (location == null) {
            infoComposer.startReplaceGroup(703993128);
          } else {
            infoComposer.startReplaceGroup(1408182777);
            String locationLabel = ComposeUtils.stringResource(R.string.info_location, infoComposer);
            ValuePair locationRow = new ValuePair(locationLabel, location);
            rows.add(locationRow);
          }
          infoComposer.endGroup(false);
          // Finalizes the builder into the list that the drawing loop below iterates; rows keep
          // the order they were added in.
          ListBuilder builtRows = ObjectsUtil.build(rows);
          infoComposer.endGroup(false);
          infoComposer.startReplaceGroup(-1898924407);
          // Each row becomes its own column node that fills the width with 24 by 8 padding, using
          // the same create-or-reuse and update order as the other node branches.
          ListIterator rowIterator = builtRows.listIterator(0);
          while (true) {
            ListBuilderIterator builderIterator = (ListBuilderIterator) rowIterator;
            if (!builderIterator.hasNext()) {
              break;
            }
            ValuePair current = (ValuePair) builderIterator.next();
            String label = (String) current.first;
            String value = (String) current.second;
            LayoutModifier infoPadding = StreamUtils.paddingSymmetric(Dimens.fillWidth(modifier, 1.0f), 24.0f, 8.0f);
            ColumnMeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(CoroutineLaunchers.verticalTop, Composables.ALIGN_START, infoComposer, 0);
            int infoKeyHash = Long.hashCode(infoComposer.compoundKeyHash);
            LocalMap infoLocals = infoComposer.currentLocals();
            LayoutModifier infoModifier = IconCache.materialize(infoComposer, infoPadding);
            infoComposer.startReusableNode();
            if (infoComposer.inserting) {
              infoComposer.createNode(nodeFactory);
            } else {
              infoComposer.useNode();
            }
            ComposeUtils.updateNode(Composables.SET_MEASURE_POLICY, infoComposer, measurePolicy);
            ComposeUtils.updateNode(Composables.SET_LOCALS, infoComposer, infoLocals);
            ComposeUtils.updateNode(Composables.SET_KEY_HASH, infoComposer, infoKeyHash);
            ComposeUtils.finishNodeSetup(infoComposer);
            ComposeUtils.updateNode(Composables.SET_MODIFIER, infoComposer, infoModifier);
            // Locale.ROOT uppercases without locale-specific rules, so a label keeps the same
            // letters on devices whose default locale changes casing, such as Turkish dotted i.
            String upperLabel = label.toUpperCase(Locale.ROOT);
            TextStyleSpec labelStyle = CustomTextStyles.overline;
            CompositionKey colorKey = ColorLocals.LOCAL;
            TextComposables.text(upperLabel, null, ((ColorSet) infoComposer.consume(colorKey)).secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, infoComposer, 0, 0, 131066);
            TextStyleSpec valueStyle = ((TypographySet) infoComposer.consume(ThemeLocals.LOCAL)).bodyStyle;
            TextComposables.text(value, null, ((ColorSet) infoComposer.consume(colorKey)).primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, infoComposer, 0, 0, 131066);
            // Closes the column node for this row before the loop moves to the next one.
            infoComposer.endGroup(true);
          }
          // Closes the group wrapping the drawing loop, then a 12-unit spacer ends the section.
          infoComposer.endGroup(false);
          ComposeUtils.spacer(infoComposer, Dimens.height(StreamUtils.insetPadding(modifier), 12.0f));
          return unitValue;
        }
        // Reached only when `shouldExecute` is false; the earlier return handles the rendering
        // path.
        infoComposer.skipToGroupEnd();
        return unitValue;
    }
  }
}
