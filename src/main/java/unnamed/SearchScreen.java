/*
 * The search screen (SearchRoute): a query field over the library's items. Each query runs
 * MediaDedupeCoroutine's filter (display name, folder name or date, e.g. "12 March 2024") and the
 * matches show in the main screen's grid; an empty query shows nothing.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.raldevex.galleryctrl.R;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SearchScreen {
   /**
    * Day without a leading zero, full month name and four-digit year, so the 5th of March 2024
    * formats as "5 March 2024". No locale is given, so month names follow the default locale.
    */
   private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("d MMMM yyyy");

   private SearchScreen() {
   }

   /** The query, the matches and the query they were found for, kept while the screen stays. */
   private static final class SearchState {
      /**
       * The text as typed; every keystroke writes it through the text field's callback.
       */
      final MutableValue query = StateFactory.mutableStateOf("");
      final MutableValue results = StateFactory.mutableStateOf(Collections.emptyList());
      /**
       * The query that results were last computed for. It lets the screen tell current matches
       * from those of an earlier query.
       */
      final MutableValue appliedQuery = StateFactory.mutableStateOf("");
   }

   @SuppressWarnings("unchecked")
   static void show(List<ThumbnailRequest> items, int columns, unnamed.MutableState selectionState, ArrayList<ThumbnailRequest> selected, ThemeState state, AppContainer container, Composer composer) {
      // The state object is built on the first composition only and reused on later ones, so the
      // typed query and its matches survive recomposition.
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = new SearchState();
         composer.updateRememberedValue(remembered);
      }
      SearchState search = (SearchState) remembered;
      String query = (String) search.query.getValue();
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      TextComposables.text(ComposeUtils.stringResource(R.string.search_hint, composer), PaddingModifiers.paddingAxes(EmptyModifier.INSTANCE, 16f, 0f, 0), colors.secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.secondaryStyle, composer, 0, 0, 0);
      TextFields.textField(query, text -> {
         search.query.setValue(text);
         return Unit.INSTANCE;
      }, PaddingModifiers.paddingAxes(Dimens.fillWidth(EmptyModifier.INSTANCE, 1f), 16f, 0f, 0), composer);
      // The query and the item list are passed as the effect's keys. The coroutine gets the three
      // states and writes the matches and their query back into them.
      Effects.launchedEffect(query, items, (scope, continuation) ->
         new MediaDedupeCoroutine((MutableState) search.query, items, DATE_FORMAT, (MutableState) search.results, (MutableState) search.appliedQuery).invoke((CoroutineScope) scope, (Continuation<Object>) continuation), composer);
      ScrollColumn.begin(new WeightModifier(1f, true), composer);
      // Matches show only for a non-blank query equal to appliedQuery. For example, after "ca" has
      // results, typing "cat" hides them until appliedQuery becomes "cat"; a query of only spaces
      // shows nothing.
      if (!query.trim().isEmpty() && query.equals(search.appliedQuery.getValue())) {
         composer.startReplaceGroup(1);
         MainContent.grid((List<ThumbnailRequest>) search.results.getValue(), false, columns, selectionState, selected, state, container, composer);
      } else {
         composer.startReplaceGroup(2);
      }
      // Closes whichever of the two replace groups was started above, so both branches keep the
      // same group structure.
      composer.end(false);
      ScrollColumn.end(composer);
   }
}
