/*
 * A merged flow collector under its shrunk name, with the kind that made it and two captured
 * values e and f. n is emit in its compiled form; the collection it serves only needs the values
 * consumed, so n takes each one and finishes at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class jc0 implements ub0 {
   public final int kind;
   public Object e;
   public Object f;

   public jc0(int kind) {
      this.kind = kind;
   }

   @Override
   public Object n(Object value, Continuation continuation) {
      return Unit.INSTANCE;
   }
}
