/*
 * Stand-in for Compose's Updater.set, stringResource, pluralStringResource and produceState under
 * the names ComposeLambda, StorageInfoComposable and MediaComposables call, Kotlin's coerceIn, and
 * a lazily built icon the app caches here.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposeHelpers {
   public static VectorIcon skipNextIcon;

   private ComposeHelpers() {
   }

   public static void applyProperty(NodeSetter setter, Composer composer, Object value) {
      composer.applyNodeValue(setter, value);
   }

   public static void finishNodeSetup(Composer composer) {
   }

   public static String stringResource(int id, Composer composer) {
      return Resources.context(composer).getString(id);
   }

   public static String stringResourceWithArgs(int id, Object[] args, Composer composer) {
      return Resources.context(composer).getString(id, args);
   }

   public static String pluralStringResource(int id, int count, Object[] args, Composer composer) {
      return Resources.context(composer).getResources().getQuantityString(id, count, args);
   }

   public static int coerceIn(int value, int minimum, int maximum) {
      return Math.max(minimum, Math.min(maximum, value));
   }

   /**
    * Remembers a state holding initial and, keyed on key1, launches producer with that state as
    * its ValueProducerScope.
    */
   public static MutableValue produceState(Object initial, Object key1, Function2 producer, Composer composer, int changed) {
      Object state = composer.rememberedValue();
      if (state == ComposerConstants.EMPTY) {
         state = new MutableValue(initial);
         composer.updateRememberedValue(state);
      }
      MutableValue target = (MutableValue) state;
      Function2 block = (scope, continuation) -> producer.invoke(new ValueProducerScope(target, (kotlinx.coroutines.CoroutineScope) scope), continuation);
      Effects.launchedEffect(block, composer, key1);
      return target;
   }
}
