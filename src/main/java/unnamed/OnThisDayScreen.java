/*
 * The on-this-day screen (OnThisDayRoute): the library's items taken on today's month and day in
 * an earlier year, found off the main thread (a date may be read from EXIF), under a header per
 * year, newest year first, each year's items in the main screen's grid; a line when there are none.
 */
package unnamed;

import com.raldevex.galleryctrl.R;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class OnThisDayScreen {
   private OnThisDayScreen() {
   }

   @SuppressWarnings("unchecked")
   static void show(List<ThumbnailRequest> items, int columns, MutableState selectionState, ArrayList<ThumbnailRequest> selected, ThemeState state, AppContainer container, Composer composer) {
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = StateFactory.mutableStateOf(null);
         composer.updateRememberedValue(remembered);
      }
      MutableValue years = (MutableValue) remembered;
      Effects.launchedEffect((scope, continuation) -> BuildersKt.withContext(Dispatchers.getIO(), (ioScope, ioContinuation) -> {
         years.setValue(byYear(items, container.dates));
         return Unit.INSTANCE;
      }, (Continuation<Object>) continuation), composer, items);
      Map<Integer, List<ThumbnailRequest>> shown = (Map<Integer, List<ThumbnailRequest>>) years.getValue();

      ScrollColumn.begin(new WeightModifier(1f, true), composer);
      if (shown == null) {
         composer.startReplaceGroup(1);
         DuplicatesScreen.message(ComposeUtils.stringResource(R.string.loading, composer), composer);
      } else if (shown.isEmpty()) {
         composer.startReplaceGroup(2);
         DuplicatesScreen.message(ComposeUtils.stringResource(R.string.on_this_day_empty, composer), composer);
      } else {
         composer.startReplaceGroup(3);
         for (Map.Entry<Integer, List<ThumbnailRequest>> year : shown.entrySet()) {
            composer.startReplaceGroup(year.getKey());
            ListHeaders.sectionHeader(String.valueOf(year.getKey()), null, 0L, composer, 0, 6);
            MainContent.grid(year.getValue(), false, columns, selectionState, selected, state, container, composer);
            composer.end(false);
         }
      }
      composer.end(false);
      ScrollColumn.end(composer);
   }

   /** The items dated today's month and day in an earlier year, by year, newest first. */
   private static Map<Integer, List<ThumbnailRequest>> byYear(List<ThumbnailRequest> items, PhotoDateResolver dates) {
      ZoneId zone = ZoneId.systemDefault();
      LocalDate today = LocalDate.now(zone);
      Map<Integer, List<ThumbnailRequest>> years = new TreeMap<>(Collections.reverseOrder());
      for (ThumbnailRequest item : items) {
         LocalDate date = dates.resolveDate(item, zone);
         if (date.getYear() < today.getYear() && MonthDay.from(date).equals(MonthDay.from(today))) {
            years.computeIfAbsent(date.getYear(), year -> new ArrayList<>()).add(item);
         }
      }
      return years;
   }
}
