/*
 * Lazily builds one descriptor for each of the first count elements. Each is named serialName +
 * '.' + the element name at the same index, with the default kind and no child descriptors. For
 * example, serialName "Item" and elementNames[0] "id" give "Item.id".
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DescriptorArrayProvider implements LazyValue {
   public int count;
   public PluginGeneratedSerialDescriptor elementsInfo;
   public String serialName;

   @Override
   public final Object getDescriptors() {
      int count = this.count;
      String serialName = this.serialName;
      PluginGeneratedSerialDescriptor info = this.elementsInfo;
      SerialDescriptor[] descriptors = new SerialDescriptor[count];

      // A count of 0 returns an empty array. count must not exceed the length of elementNames, or
      // indexing fails.
      for (int i = 0; i < count; ++i) {
         descriptors[i] = DescriptorBuilders.build((new StringBuilder(serialName)).append('.').append(info.getElementName(i)).toString(), KindConstants.defaultKind, new SerialDescriptor[0]);
      }

      return descriptors;
   }
}
