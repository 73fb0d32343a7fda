/*
 * Stand-in for DataStore's MutablePreferences as MultiStepSuspendLambda's opCode 0 sees it: b.e
 * holds the frozen flag it sets. The settings store runs on the real DataStore, whose own
 * updateData freezes the edited preferences, so no path reaches this.
 */
package unnamed;

public final class a71 {
   public Holder b;

   public static final class Holder {
      public Object e;
   }
}
