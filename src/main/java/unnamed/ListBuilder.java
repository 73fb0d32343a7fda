/*
 * The list that Kotlin's buildList fills; its list iterators are ListBuilderIterators.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

public final class ListBuilder extends ArrayList<Object> {

   @Override
   public ListIterator<Object> listIterator(int index) {
      return new ListBuilderIterator(super.listIterator(index));
   }
}
