/*
 * Kotlin helpers in the form the activities and the app call them: equality, lists, the error of a
 * lateinit property read before it is set, and a new coroutine mutex.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class KotlinUtils {

   private KotlinUtils() {
   }

   public static boolean areEqual(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   public static void throwUninitialized(String propertyName) {
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
   }

   public static <T> List<T> singletonListOf(T element) {
      return CollectionsKt.listOf(element);
   }

   public static <T> List<T> listOf(T[] elements) {
      return CollectionsKt.listOf(elements);
   }

   public static Mutex createLock() {
      return MutexKt.Mutex(false);
   }
}
