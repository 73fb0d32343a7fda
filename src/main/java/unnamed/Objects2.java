/*
 * Kotlin helpers in the form the code calls them: null-safe equality (==), listOf for an array,
 * and the overflow error of an indexed loop. Also a member of Compose animation:
 * createState, an AnimationState of a float (the mask marks defaulted arguments).
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Objects2 {

   private Objects2() {
   }

   public static boolean equal(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   public static boolean areEqual(Object first, Object second) {
      return Intrinsics.areEqual(first, second);
   }

   public static <T> List<T> listOf(T[] elements) {
      return CollectionsKt.listOf(elements);
   }

   public static void throwIndexOverflow() {
      CollectionsKt.throwIndexOverflow();
   }

   public static FloatAnimationState createState(float value, float velocity, int mask) {
      return new FloatAnimationState(value, velocity);
   }
}
