/*
 * Renders several small Compose-style UI sections from one function class, with the section chosen
 * by the byte `kind` fixed at construction. The creator stores captured values in `first`,
 * `second` and `third` before calling `invoke`. Each branch casts those fields to the types it
 * needs and reads the composer from `obj2` and the change bits from `obj3`. It then either emits
 * its content or calls `skipToGroupEnd`. Click handlers are kept in the composer's remembered
 * slots and rebuilt only when their captured inputs change or the slot is still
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
      Iterable folderIdList = (Iterable) folderIds;
      // The name map is handed to the comparator through its `first` field before sorting, and the
      // store fence orders that write ahead of the comparator's use by `sortedWith`.
      SortComparator comparator = new SortComparator((byte) 3);
      comparator.first = nameByFolder;
      VarHandle.storeStoreFence();
      Iterator folderIterator = ListSorter.sortedWith(folderIdList, comparator).iterator();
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
            int fillType = VectorConstants.DEFAULT_FILL_TYPE;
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
            int fillType = VectorConstants.DEFAULT_FILL_TYPE;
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
  public final Object invoke(Object obj, Object obj2, Object obj3) {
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
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
          ListHeaders.sectionHeader(title, null, 0L, composer, 0, 6);
          ComposeUtils.spacer(composer, Dimens.fixedHeight(modifier, 6.0f));
          TextStyleSpec headingStyle = ((TypographySet) composer.consume(ThemeLocals.LOCAL)).headingStyle;
          CompositionKey colorKey = ColorLocals.LOCAL;
          TextComposables.text(subtitle, null, ((ColorSet) composer.consume(colorKey)).primaryText, 0L, 0L, null, 0L, 0, false, 1, 0, headingStyle, composer, 0, 24576, 114682);
          // The detail line is optional; a null `third` opens an empty replace group with a
          // different key so group positions stay aligned.
          if (detail != null) {
            composer.startReplaceGroup(1899561343);
            TextStyleSpec detailStyle = CustomTextStyles.secondaryLine;
            TextComposables.text(detail, null, ((ColorSet) composer.consume(colorKey)).secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, detailStyle, composer, 0, 24576, 114682);
          } else {
            composer.startReplaceGroup(1899630535);
          }
          composer.endGroup(false);
        } else {
          composer.skipToGroupEnd();
        }
        return unitValue;
      // Renders the selection action sheet: move and copy always, and rename only when exactly one
      // item is selected; each handler is a MenuAction that captures the selection state, the
      // selected list and the menu state.
      case 1:
        final MutableState selectionState = (MutableState) first;
        final ArrayList selectedItems = (ArrayList) second;
        final StateHolder menuState = (StateHolder) third;
        Composer composer2 = (Composer) obj2;
        int intValue2 = (Integer) obj3;
        if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
          String moveTo = ComposeUtils.stringResource(R.string.move_to, composer2);
          ImageVector imageVector = IconSet.moveIcon();
          // Each call to `rememberedValue` reads the next remembered slot in order, so the move,
          // copy and rename handlers occupy separate slots and must keep this order.
          boolean changed1 = composer2.changed(selectionState) | composer2.changedInstance(selectedItems);
          Object moveClick = composer2.rememberedValue();
          if (changed1 || moveClick == empty) {
            MenuAction moveAction = new MenuAction((byte) 0);
            moveClick = moveAction;
            moveAction.first = selectionState;
            moveAction.second = selectedItems;
            moveAction.third = menuState;
            VarHandle.storeStoreFence();
            composer2.updateRememberedValue(moveClick);
          }
          ListItems.listItem(moveTo, null, imageVector, 0L, 0L, false, null, (Lambda0) moveClick, composer2, 0, 378);
          String copyTo = ComposeUtils.stringResource(R.string.copy_to, composer2);
          ImageVector imageVector2 = EditIcons.copyIcon();
          boolean changed2 = composer2.changed(selectionState) | composer2.changedInstance(selectedItems);
          Object copyClick = composer2.rememberedValue();
          if (changed2 || copyClick == empty) {
            MenuAction copyAction = new MenuAction((byte) 1);
            copyClick = copyAction;
            copyAction.first = selectionState;
            copyAction.second = selectedItems;
            copyAction.third = menuState;
            VarHandle.storeStoreFence();
            composer2.updateRememberedValue(copyClick);
          }
          ListItems.listItem(copyTo, null, imageVector2, 0L, 0L, false, null, (Lambda0) copyClick, composer2, 0, 378);
          // Rename is offered only for a single item; for example, with two selected items only
          // move and copy appear and an empty group is emitted instead.
          if (selectedItems.size() == 1) {
            composer2.startReplaceGroup(-499065020);
            String rename1 = ComposeUtils.stringResource(R.string.rename, composer2);
            ImageVector renameIcon = EditIcons.renameIcon();
            boolean changed4 = composer2.changed(selectionState) | composer2.changedInstance(selectedItems);
            Object renameClick = composer2.rememberedValue();
            if (changed4 || renameClick == empty) {
              MenuAction renameAction = new MenuAction((byte) 2);
              renameClick = renameAction;
              renameAction.first = selectionState;
              renameAction.second = selectedItems;
              renameAction.third = menuState;
              VarHandle.storeStoreFence();
              composer2.updateRememberedValue(renameClick);
            }
            ListItems.listItem(rename1, null, renameIcon, 0L, 0L, false, null, (Lambda0) renameClick, composer2, 0, 378);
          } else {
            composer2.startReplaceGroup(1709001560);
          }
          composer2.endGroup(false);
          // A trailing 12-unit spacer inside the inset padding ends the sheet.
          ComposeUtils.spacer(composer2, Dimens.height(StreamUtils.insetPadding(modifier), 12.0f));
        } else {
          composer2.skipToGroupEnd();
        }
        return unitValue;
      // Shows the slideshow toolbar action, with a ClickAction of kind 6 capturing the holder, the
      // media list and the slideshow state.
      case 2:
        final List list3 = (List) first;
        final DataHolder dataHolder = (DataHolder) second;
        final ThemeState slideshowState = (ThemeState) third;
        Composer composer3 = (Composer) obj2;
        int intValue3 = (Integer) obj3;
        if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
          // The slideshow action is offered only when at least one item is not a video
          noSlideshow: {
            // The do-while skips over videos and stops at the first non-video. For example,
            // [video, photo] stops at the photo and shows the action. An empty list, or a list of
            // only videos, breaks out of the block to the empty group.
            if (list3 == null || !list3.isEmpty()) {
              Iterator iterator = list3.iterator();
              do {
                if (!iterator.hasNext()) {
                  break noSlideshow;
                }
              } while (((ThumbnailRequest) iterator.next()).isVideo());
              composer3.startReplaceGroup(427422781);
              ImageVector imageVector3 = WindowIcons.slideshowIcon();
              String slideshow = ComposeUtils.stringResource(R.string.slideshow, composer3);
              // All three captured inputs are compared by instance, so a new list object rebuilds
              // the handler even if its contents are equal.
              boolean changed5 = composer3.changedInstance(dataHolder) | composer3.changedInstance(list3) | composer3.changedInstance(slideshowState);
              Object slideshowClick = composer3.rememberedValue();
              if (changed5 || slideshowClick == empty) {
                ClickAction slideshowAction = new ClickAction((byte) 6);
                slideshowClick = slideshowAction;
                slideshowAction.first = dataHolder;
                slideshowAction.second = list3;
                slideshowAction.third = slideshowState;
                VarHandle.storeStoreFence();
                composer3.updateRememberedValue(slideshowClick);
              }
              ListHeaders.toolbarAction(imageVector3, slideshow, (Lambda0) slideshowClick, null, 0.0f, 0L, false, composer3, 0, 120);
              composer3.endGroup(false);
              // Returns straight after closing the slideshow group, so the empty-group branch
              // below is reached only when no action was shown.
              return unitValue;
            }
          }
          composer3.startReplaceGroup(427752404);
          composer3.endGroup(false);
        } else {
          composer3.skipToGroupEnd();
        }
        return unitValue;
      // Shows two toolbar actions: search, which captures only the screen state, and grid size,
      // which captures the grid size state and the data holder.
      case 3:
        final ThemeState screenState = (ThemeState) first;
        final GridSizeState gridSizeState = (GridSizeState) second;
        final DataHolder dataHolder2 = (DataHolder) third;
        Composer composer4 = (Composer) obj2;
        int intValue4 = (Integer) obj3;
        if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
          ImageVector imageVector4 = SearchIcons.searchIcon();
          String search = ComposeUtils.stringResource(R.string.search, composer4);
          boolean changed6 = composer4.changedInstance(screenState);
          Object searchClick = composer4.rememberedValue();
          if (changed6 || searchClick == empty) {
            ScreenAction searchAction = new ScreenAction((byte) 1);
            searchClick = searchAction;
            searchAction.first = screenState;
            VarHandle.storeStoreFence();
            composer4.updateRememberedValue(searchClick);
          }
          ListHeaders.toolbarAction(imageVector4, search, (Lambda0) searchClick, null, 0.0f, 0L, false, composer4, 0, 120);
          ImageVector imageVector5 = ViewIcons.gridIcon();
          String gridSize = ComposeUtils.stringResource(R.string.grid_size, composer4);
          boolean changed7 = composer4.changedInstance(gridSizeState) | composer4.changedInstance(dataHolder2);
          Object gridClick = composer4.rememberedValue();
          if (changed7 || gridClick == empty) {
            // The grid handler is a GridAction of kind 21 and is rebuilt when either the grid size
            // state or the holder instance changes.
            GridAction gridAction = new GridAction((byte) 21);
            gridClick = gridAction;
            gridAction.first = gridSizeState;
            gridAction.second = dataHolder2;
            VarHandle.storeStoreFence();
            composer4.updateRememberedValue(gridClick);
          }
          ListHeaders.toolbarAction(imageVector5, gridSize, (Lambda0) gridClick, null, 0.0f, 0L, false, composer4, 0, 120);
        } else {
          composer4.skipToGroupEnd();
        }
        return unitValue;
      // Renders a row with a pluralized count of `first`'s items and a keep-best text button whose
      // ClickAction of kind 8 captures the duplicate state, the context and the item list.
      case 4:
        final List items6 = (List) first;
        final DuplicateState duplicateState = (DuplicateState) second;
        final Context context2 = (Context) third;
        Composer composer5 = (Composer) obj2;
        int intValue5 = (Integer) obj3;
        if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
          LayoutModifier modifiers = StreamUtils.paddingMasked(EmptyModifier.INSTANCE, 0.0f, 14.0f, 0.0f, 6.0f, 5);
          VerticalAlignment alignment3 = Composables.ALIGN_CENTER_VERTICALLY;
          RowMeasurePolicy measurePolicy3 = RowLayouts.rowMeasurePolicy(CoroutineLaunchers.horizontalStart, alignment3, composer5, 48);
          // The key hash and current locals are read before the node starts. The node is created
          // when inserting and reused otherwise. Then the measure policy, locals, key hash and
          // modifier are applied in that order. The matching `endGroup(true)` closes this node
          // after its children.
          int hash2 = Long.hashCode(composer5.compoundKeyHash);
          LocalMap rootKey3 = composer5.currentLocals();
          LayoutModifier rowModifier = IconCache.materialize(composer5, modifiers);
          composer5.startReusableNode();
          if (composer5.inserting) {
            composer5.createNode(nodeFactory);
          } else {
            composer5.useNode();
          }
          ComposeUtils.updateNode(Composables.SET_MEASURE_POLICY, composer5, measurePolicy3);
          ComposeUtils.updateNode(Composables.SET_LOCALS, composer5, rootKey3);
          Integer keyHash2 = hash2;
          ComposeUtils.updateNode(Composables.SET_KEY_HASH, composer5, keyHash2);
          ComposeUtils.finishNodeSetup(composer5);
          ComposeUtils.updateNode(Composables.SET_MODIFIER, composer5, rowModifier);
          // The item count is passed both as the plural quantity and as the format argument. For
          // example, 3 items select the plural form for 3 and substitute 3 into it.
          String quantityString = ComposeUtils.pluralResource(R.plurals.similar_count, items6.size(), new Object[]{items6.size()}, composer5);
          TextStyleSpec subheadingStyle = ((TypographySet) composer5.consume(ThemeLocals.LOCAL)).subheadingStyle;
          long primaryText = ((ColorSet) composer5.consume(ColorLocals.LOCAL)).primaryText;
          // The count text gets a row weight of 1, and the keep-best button follows it in the same
          // row.
          TextComposables.text(quantityString, new WeightModifier(1.0f, true), primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, subheadingStyle, composer5, 0, 0, 131064);
          String keepBest = ComposeUtils.stringResource(R.string.keep_best, composer5);
          // The duplicate state is compared with `changed`, while the context and list are
          // compared with `changedInstance`; any of the three changing rebuilds the handler.
          boolean changed8 = composer5.changed(duplicateState) | composer5.changedInstance(context2) | composer5.changedInstance(items6);
          Object keepBestClick = composer5.rememberedValue();
          if (changed8 || keepBestClick == empty) {
            ClickAction keepBestAction = new ClickAction((byte) 8);
            keepBestClick = keepBestAction;
            keepBestAction.first = duplicateState;
            keepBestAction.second = context2;
            keepBestAction.third = items6;
            VarHandle.storeStoreFence();
            composer5.updateRememberedValue(keepBestClick);
          }
          ListHeaders.textButton(keepBest, (Lambda0) keepBestClick, null, null, false, 0L, 0L, composer5, 0, 124);
          // Closes the row node started above; `true` marks the end of a node group rather than a
          // plain replace group.
          composer5.endGroup(true);
        } else {
          composer5.skipToGroupEnd();
        }
        return unitValue;
      // Renders the drawer column: favorites, videos and vault entries with counts; duplicates,
      // on-this-day and storage entries without counts; then a folders section header. Each
      // handler is a ScreenAction, of kinds 2 to 7, capturing the same screen state.
      case 5:
        List list7 = (List) first;
        ThemeState state4 = (ThemeState) second;
        ReadableState vaultItems = (StateHolder) third;
        Composer composer6 = (Composer) obj2;
        int intValue6 = (Integer) obj3;
        if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
          LayoutModifier columnContent = StreamUtils.paddingSymmetricMasked(modifier, 6.0f, 0.0f, 2);
          ColumnMeasurePolicy measurePolicy5 = ColumnLayouts.columnMeasurePolicy(CoroutineLaunchers.verticalTop, Composables.ALIGN_START, composer6, 0);
          int hash4 = Long.hashCode(composer6.compoundKeyHash);
          LocalMap rootKey5 = composer6.currentLocals();
          LayoutModifier columnScope3 = IconCache.materialize(composer6, columnContent);
          composer6.startReusableNode();
          if (composer6.inserting) {
            composer6.createNode(nodeFactory);
          } else {
            composer6.useNode();
          }
          ComposeUtils.updateNode(Composables.SET_MEASURE_POLICY, composer6, measurePolicy5);
          ComposeUtils.updateNode(Composables.SET_LOCALS, composer6, rootKey5);
          Integer keyHash4 = hash4;
          ComposeUtils.updateNode(Composables.SET_KEY_HASH, composer6, keyHash4);
          ComposeUtils.finishNodeSetup(composer6);
          ComposeUtils.updateNode(Composables.SET_MODIFIER, composer6, columnScope3);
          ImageVector imageVector6 = IconSet.favoriteIcon();
          String favorites = ComposeUtils.stringResource(R.string.favorites, composer6);
          int countFavorites = 0;
          // Counts items flagged as favorite, giving 0 for an empty list. If the count wraps past
          // Integer.MAX_VALUE it becomes negative, and the check throws ArithmeticException
          // instead of showing a wrong number.
          if (list7 == null || !list7.isEmpty()) {
            Iterator it7 = list7.iterator();
            countFavorites = 0;
            while (it7.hasNext()) {
              if (((ThumbnailRequest) it7.next()).isFavorite && (countFavorites = countFavorites + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
              }
            }
          }
          Integer favoriteCount = countFavorites;
          boolean changed9 = composer6.changedInstance(state4);
          Object favoritesClick = composer6.rememberedValue();
          if (changed9 || favoritesClick == empty) {
            ScreenAction favoritesAction = new ScreenAction((byte) 2);
            favoritesClick = favoritesAction;
            favoritesAction.first = state4;
            VarHandle.storeStoreFence();
            composer6.updateRememberedValue(favoritesClick);
          }
          // The count is passed boxed; the entries without counts later pass null with flag value
          // 384, while the counted entries pass 0.
          FileWriter.drawerEntry(imageVector6, favorites, favoriteCount, (Lambda0) favoritesClick, composer6, 0);
          // The video camera icon is built on first use and cached in the static
          // `MediaIcons.videocam` field, as with the other lazily built icons.
          ImageVector imageVector7 = MediaIcons.videocam;
          if (imageVector7 == null) {
            ImageVectorBuilder builder9 = new ImageVectorBuilder("Outlined.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorConstants.DEFAULT_FILL_TYPE;
            SolidColor solidColor10 = new SolidColor(ColorValues.BLACK);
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
            ImageVectorBuilder.addPath(builder9, (ArrayList) camera.nodes, solidColor10);
            imageVector7 = builder9.build();
            MediaIcons.videocam = imageVector7;
          }
          String video = ComposeUtils.stringResource(R.string.videos, composer6);
          int countVideos = 0;
          // Uses the same counting and overflow rule as favorites, applied to videos; for example,
          // five items of which two are videos give 2.
          if (list7 == null || !list7.isEmpty()) {
            Iterator iterator9 = list7.iterator();
            countVideos = 0;
            while (iterator9.hasNext()) {
              if (((ThumbnailRequest) iterator9.next()).isVideo() && (countVideos = countVideos + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
              }
            }
          }
          Integer videoCount = countVideos;
          boolean changed11 = composer6.changedInstance(state4);
          Object videosClick = composer6.rememberedValue();
          if (changed11 || videosClick == empty) {
            ScreenAction videosAction = new ScreenAction((byte) 3);
            videosClick = videosAction;
            videosAction.first = state4;
            VarHandle.storeStoreFence();
            composer6.updateRememberedValue(videosClick);
          }
          FileWriter.drawerEntry(imageVector7, video, videoCount, (Lambda0) videosClick, composer6, 0);
          ImageVector imageVector8 = VaultIcons.vaultIcon();
          String vault = ComposeUtils.stringResource(R.string.vault, composer6);
          // The vault count is the size of the list held in the third state's current value, read
          // during composition.
          Integer sizeVault = ((List) vaultItems.getValue()).size();
          boolean changed13 = composer6.changedInstance(state4);
          Object vaultClick = composer6.rememberedValue();
          if (changed13 || vaultClick == empty) {
            ScreenAction vaultAction = new ScreenAction((byte) 4);
            vaultClick = vaultAction;
            vaultAction.first = state4;
            VarHandle.storeStoreFence();
            composer6.updateRememberedValue(vaultClick);
          }
          FileWriter.drawerEntry(imageVector8, vault, sizeVault, (Lambda0) vaultClick, composer6, 0);
          ImageVector imageVector9 = DuplicateIcons.duplicatesIcon();
          String duplicates = ComposeUtils.stringResource(R.string.duplicates, composer6);
          boolean changed15 = composer6.changedInstance(state4);
          Object duplicatesClick = composer6.rememberedValue();
          if (changed15 || duplicatesClick == empty) {
            ScreenAction duplicatesAction = new ScreenAction((byte) 5);
            duplicatesClick = duplicatesAction;
            duplicatesAction.first = state4;
            VarHandle.storeStoreFence();
            composer6.updateRememberedValue(duplicatesClick);
          }
          // Duplicates, on-this-day and storage entries pass a null count, so they carry no
          // number.
          FileWriter.drawerEntry(imageVector9, duplicates, null, (Lambda0) duplicatesClick, composer6, 384);
          ImageVector imageVector10 = IconSet.calendarIcon();
          String onThisDay = ComposeUtils.stringResource(R.string.on_this_day_title, composer6);
          boolean changed17 = composer6.changedInstance(state4);
          Object onThisDayClick = composer6.rememberedValue();
          if (changed17 || onThisDayClick == empty) {
            ScreenAction onThisDayAction = new ScreenAction((byte) 6);
            onThisDayClick = onThisDayAction;
            onThisDayAction.first = state4;
            VarHandle.storeStoreFence();
            composer6.updateRememberedValue(onThisDayClick);
          }
          FileWriter.drawerEntry(imageVector10, onThisDay, null, (Lambda0) onThisDayClick, composer6, 384);
          ImageVector imageVector11 = ViewIcons.storageIcon();
          String statistics = ComposeUtils.stringResource(R.string.storage_title, composer6);
          boolean changed19 = composer6.changedInstance(state4);
          Object storageClick = composer6.rememberedValue();
          if (changed19 || storageClick == empty) {
            ScreenAction storageAction = new ScreenAction((byte) 7);
            storageClick = storageAction;
            storageAction.first = state4;
            VarHandle.storeStoreFence();
            composer6.updateRememberedValue(storageClick);
          }
          FileWriter.drawerEntry(imageVector11, statistics, null, (Lambda0) storageClick, composer6, 384);
          // A 12-unit spacer, the folders header and an 8-unit spacer end the column, and
          // `endGroup(true)` closes the column node opened above.
          ComposeUtils.spacer(composer6, Dimens.height(modifier, 12.0f));
          ListHeaders.sectionHeader(ComposeUtils.stringResource(R.string.folders, composer6), null, 0L, composer6, 0, 6);
          ComposeUtils.spacer(composer6, Dimens.height(modifier, 8.0f));
          composer6.endGroup(true);
        } else {
          composer6.skipToGroupEnd();
        }
        return unitValue;
      case 6:
        return renderHiddenFolders(obj, obj2, obj3);
      // Fallback for any kind not handled above: builds label and value rows for one file from
      // `first`, the Context in `second` and a state holding a metadata map in `third`, then draws
      // each row as a column of uppercase label and value.
      default:
        final ThumbnailRequest file6 = (ThumbnailRequest) first;
        final Context context = (Context) second;
        final ReadableState fileInfo = (StateHolder) third;
        Composer composer7 = (Composer) obj2;
        int intValue7 = (Integer) obj3;
        if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
          composer7.startReplaceGroup(-1898953591);
          // Row building happens inside its own replace group, which is closed after `build` and
          // before any row is drawn.
          ListBuilder rows = ObjectsUtil.newListBuilder();
          String name = ComposeUtils.stringResource(R.string.info_name, composer7);
          ValuePair infoRow = new ValuePair(name, file6.displayName);
          rows.add(infoRow);
          String date = ComposeUtils.stringResource(R.string.info_date, composer7);
          // Uses DateFormat's LONG date style (1) and SHORT time style (3) in the default locale,
          // with `dateTaken` read as epoch milliseconds.
          String formatDateTime = DateFormat.getDateTimeInstance(1, 3).format(new Date(file6.dateTaken));
          ValuePair infoRow2 = new ValuePair(date, formatDateTime);
          rows.add(infoRow2);
          String size = ComposeUtils.stringResource(R.string.info_size, composer7);
          // Joins the dimensions and a short localized file size, for example a 4000 by 3000 image
          // gives "4000 × 3000 · " followed by the size text.
          String resolution = file6.width + " × " + file6.height + " · " + Formatter.formatShortFileSize(context, file6.sizeBytes);
          ValuePair infoRow3 = new ValuePair(size, resolution);
          rows.add(infoRow3);
          // A duration row is added only for videos, and is formatted by
          // FileWriter.formatDuration; other files get an empty group with a different key.
          if (file6.isVideo()) {
            composer7.startReplaceGroup(1408168908);
            String duration = ComposeUtils.stringResource(R.string.info_duration, composer7);
            String formattedDuration = FileWriter.formatDuration(file6.duration);
            ValuePair infoRow4 = new ValuePair(duration, formattedDuration);
            rows.add(infoRow4);
          } else {
            composer7.startReplaceGroup(703636226);
          }
          composer7.endGroup(false);
          String folder1 = ComposeUtils.stringResource(R.string.info_folder, composer7);
          ValuePair infoRow5 = new ValuePair(folder1, file6.folderName);
          rows.add(infoRow5);
          // Each optional metadata value is looked up by key in the state's current map. A missing
          // key, such as a file with no camera entry, adds no row but still opens and closes a
          // keyed group so the group sequence stays fixed.
          String camera1 = (String) ((Map) fileInfo.getValue()).get("camera");
          if (camera1 == null) {
            composer7.startReplaceGroup(703741098);
          } else {
            composer7.startReplaceGroup(703741099);
            String cameraLabel = ComposeUtils.stringResource(R.string.info_camera, composer7);
            ValuePair infoRow6 = new ValuePair(cameraLabel, camera1);
            rows.add(infoRow6);
          }
          composer7.endGroup(false);
          String lens2 = (String) ((Map) fileInfo.getValue()).get("lens");
          if (lens2 == null) {
            composer7.startReplaceGroup(703822380);
          } else {
            composer7.startReplaceGroup(703822381);
            String lensLabel = ComposeUtils.stringResource(R.string.info_lens, composer7);
            ValuePair infoRow7 = new ValuePair(lensLabel, lens2);
            rows.add(infoRow7);
          }
          composer7.endGroup(false);
          String exposure1 = (String) ((Map) fileInfo.getValue()).get("exposure");
          if (exposure1 == null) {
            composer7.startReplaceGroup(703905832);
          } else {
            composer7.startReplaceGroup(703905833);
            String exposureLabel = ComposeUtils.stringResource(R.string.info_exposure, composer7);
            ValuePair infoRow8 = new ValuePair(exposureLabel, exposure1);
            rows.add(infoRow8);
          }
          composer7.endGroup(false);
          String location1 = (String) ((Map) fileInfo.getValue()).get("location");
          if (location1 == null) {
            composer7.startReplaceGroup(703993128);
          } else {
            composer7.startReplaceGroup(1408182777);
            String locationLabel = ComposeUtils.stringResource(R.string.info_location, composer7);
            ValuePair infoRow9 = new ValuePair(locationLabel, location1);
            rows.add(infoRow9);
          }
          composer7.endGroup(false);
          // Finalizes the builder into the list that the drawing loop below iterates; rows keep
          // the order they were added in.
          ListBuilder rows2 = ObjectsUtil.build(rows);
          composer7.endGroup(false);
          composer7.startReplaceGroup(-1898924407);
          // Each row becomes its own column node that fills the width with 24 by 8 padding, using
          // the same create-or-reuse and update order as the other node branches.
          ListIterator iterator7 = rows2.listIterator(0);
          while (true) {
            ListBuilderIterator iterator2 = (ListBuilderIterator) iterator7;
            if (!iterator2.hasNext()) {
              break;
            }
            ValuePair current = (ValuePair) iterator2.next();
            String label = (String) current.first;
            String value1 = (String) current.second;
            LayoutModifier content2 = StreamUtils.paddingSymmetric(Dimens.fillWidth(modifier, 1.0f), 24.0f, 8.0f);
            ColumnMeasurePolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(CoroutineLaunchers.verticalTop, Composables.ALIGN_START, composer7, 0);
            int hash = Long.hashCode(composer7.compoundKeyHash);
            LocalMap rootKey = composer7.currentLocals();
            LayoutModifier rowScope = IconCache.materialize(composer7, content2);
            composer7.startReusableNode();
            if (composer7.inserting) {
              composer7.createNode(nodeFactory);
            } else {
              composer7.useNode();
            }
            ComposeUtils.updateNode(Composables.SET_MEASURE_POLICY, composer7, measurePolicy);
            ComposeUtils.updateNode(Composables.SET_LOCALS, composer7, rootKey);
            Integer keyHash = hash;
            ComposeUtils.updateNode(Composables.SET_KEY_HASH, composer7, keyHash);
            ComposeUtils.finishNodeSetup(composer7);
            ComposeUtils.updateNode(Composables.SET_MODIFIER, composer7, rowScope);
            // Locale.ROOT uppercases without locale-specific rules, so a label keeps the same
            // letters on devices whose default locale changes casing, such as Turkish dotted i.
            String upperLabel = label.toUpperCase(Locale.ROOT);
            TextStyleSpec labelStyle = CustomTextStyles.overline;
            CompositionKey colorKey = ColorLocals.LOCAL;
            TextComposables.text(upperLabel, null, ((ColorSet) composer7.consume(colorKey)).secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer7, 0, 0, 131066);
            TextStyleSpec valueStyle = ((TypographySet) composer7.consume(ThemeLocals.LOCAL)).bodyStyle;
            TextComposables.text(value1, null, ((ColorSet) composer7.consume(colorKey)).primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer7, 0, 0, 131066);
            // Closes the column node for this row before the loop moves to the next one.
            composer7.endGroup(true);
          }
          // Closes the group wrapping the drawing loop, then a 12-unit spacer ends the section.
          composer7.endGroup(false);
          ComposeUtils.spacer(composer7, Dimens.height(StreamUtils.insetPadding(modifier), 12.0f));
          return unitValue;
        }
        // Reached only when `shouldExecute` is false; the earlier return handles the rendering
        // path.
        composer7.skipToGroupEnd();
        return unitValue;
    }
  }
}
