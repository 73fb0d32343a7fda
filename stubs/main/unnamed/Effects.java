/*
 * Stand-in for Compose's effect functions. DisposableEffect and LaunchedEffect remember a holder
 * that is renewed when a key changes: after the pass the old holder is disposed (its disposer run,
 * its coroutine cancelled) and the new one started (the effect run, the block launched in the
 * composition's scope on Dispatchers.Main). Leaving the composition disposes it too.
 * BoxWithConstraints is a box node whose content sees the box's size and is composed again when
 * that size changes.
 */
package unnamed;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Effects {
   private static final int BOX_WITH_CONSTRAINTS_KEY = 0x626f7863;

   private Effects() {
   }

   /** The scope handed to a DisposableEffect body; its result is the disposer (a Function0). */
   static final class DisposableEffectHolder implements RememberObserver {
      private final Function1 effect;
      private Object disposer;

      DisposableEffectHolder(Function1 effect) {
         this.effect = effect;
      }

      @Override
      public void onRemembered() {
         disposer = effect.invoke(this);
      }

      @Override
      public void onForgotten() {
         if (disposer instanceof Function0) {
            ((Function0) disposer).invoke();
         }
         disposer = null;
      }
   }

   static final class LaunchedEffectHolder implements RememberObserver {
      private final Composer composer;
      private final Function2 block;
      private Job job;

      LaunchedEffectHolder(Composer composer, Function2 block) {
         this.composer = composer;
         this.block = block;
      }

      @Override
      public void onRemembered() {
         job = BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
      }

      @Override
      public void onForgotten() {
         if (job != null) {
            job.cancel(null);
         }
      }
   }

   /** The receiver of BoxWithConstraints' content: the box's current size in pixels. */
   public static final class BoxConstraintsScope implements View.OnLayoutChangeListener {
      private final MutableValue size = new MutableValue(0L);

      public int getMaxWidth() {
         return (int) ((Long) size.getValue() >>> 32);
      }

      public int getMaxHeight() {
         return (int) (long) (Long) size.getValue();
      }

      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
         size.setValue((long) (right - left) << 32 | (bottom - top) & 0xffffffffL);
      }
   }

   public static void disposableEffect(Object key, Function1 effect, Composer composer) {
      boolean changed = composer.changed(key);
      Object holder = composer.rememberedValue();
      if (changed || holder == ComposerConstants.EMPTY) {
         composer.updateRememberedValue(new DisposableEffectHolder(effect));
      }
   }

   public static void launchedEffect(Function2 block, Composer composer, Object key) {
      boolean changed = composer.changed(key);
      launch(changed, block, composer);
   }

   public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
      boolean changed = composer.changed(key1) | composer.changed(key2);
      launch(changed, block, composer);
   }

   private static void launch(boolean changed, Function2 block, Composer composer) {
      Object holder = composer.rememberedValue();
      if (changed || holder == ComposerConstants.EMPTY) {
         composer.updateRememberedValue(new LaunchedEffectHolder(composer, block));
      }
   }

   public static void boxWithConstraints(UiModifier modifier, BoxAlignment alignment, ContentLambda content, Composer composer, int changed, int defaults) {
      View node = composer.startLeaf(BOX_WITH_CONSTRAINTS_KEY, LayoutNodes.factory);
      Object remembered = composer.rememberedValue();
      if (remembered == ComposerConstants.EMPTY) {
         remembered = new BoxConstraintsScope();
         node.addOnLayoutChangeListener((BoxConstraintsScope) remembered);
         composer.updateRememberedValue(remembered);
      }
      composer.applyNodeValue(ComposeNodes.setMeasurePolicy, BoxPolicies.create(alignment, false));
      composer.applyNodeValue(ComposeNodes.setModifier, modifier);
      content.invoke(remembered, composer, changed);
      composer.end(true);
   }
}
