/*
 * The copy's progress callback (kind 19): after each item the copy reports how many it has done,
 * and this puts (done, total) into the gallery state's active task. first is the media
 * repository, second the GalleryState, third the items being copied.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackLambda implements Function1<Object, Object>, LambdaBase {
   public final int kind;
   public Object first;
   public Object second;
   public Object third;

   public CallbackLambda(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object done) {
      ((GalleryState) second).activeTask.setValue(new Pair<>(done, ((List<?>) third).size()));
      return Unit.INSTANCE;
   }
}
