/*
 * A grab-bag: the navigation drawer's entry (an icon, the label and, when given, a count
 * at the end, the whole row clickable), the duration text of the file info sheet, and the layout
 * pieces of a vault file: its magic, its header (magic, version 2, chunk-size exponent, wrapped-key
 * length and key, nonce prefix), which is also every chunk's AAD, and each chunk's nonce.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Locale;

public final class FileWriter {
   public static final byte[] magic = {'G', 'C', 'V', 'F'};

   private FileWriter() {
   }

   public static void drawerEntry(ImageVector icon, String label, Integer count, Lambda0 onClick, Composer composer, int changed) {
      composer.startReplaceGroup(1730554112);
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
      ShapeValue shape = RoundedShapes.rounded(28f);
      UiModifier modifier = PaddingModifiers.paddingAxes(ComposeLambdas.clickable(CoroutineLaunchers.clip(Dimens.fillWidth(EmptyModifier.INSTANCE, 1f), shape), true, null, null, onClick, 14), 16f, 14f, 0);
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(LayoutNodes.factory);
      } else {
         composer.useNode();
      }
      ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, RowPolicies.create(CoroutineLaunchers.spacedBy(12f), ComposeNodes.centerVertically, composer, 0));
      ComposeSupport.set(ComposeNodes.setModifier, composer, modifier);
      Icons.icon(icon, null, colors.secondaryText, null, composer);
      TextComposables.text(label, new WeightModifier(1f, true), colors.primaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.subheadingStyle, composer, 0, 0, 0);
      if (count != null) {
         composer.startReplaceGroup(1730561321);
         TextComposables.text(String.valueOf(count), null, colors.secondaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.secondaryStyle, composer, 0, 0, 0);
      } else {
         composer.startReplaceGroup(1730565049);
      }
      composer.end(false);
      composer.end(true);
      composer.end(false);
   }

   /** For example 65 000 ms gives "1:05" and 3 723 000 ms gives "1:02:03". */
   public static String formatDuration(long milliseconds) {
      long seconds = Math.max(0L, milliseconds) / 1000L;
      if (seconds >= 3600L) {
         return String.format(Locale.ROOT, "%d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
      }
      return String.format(Locale.ROOT, "%d:%02d", seconds / 60L, seconds % 60L);
   }

   public static byte[] buildHeader(byte[] wrappedKey, byte[] noncePrefix, byte chunkExp) {
      return ByteBuffer.allocate(8 + wrappedKey.length + noncePrefix.length).put(magic).put((byte) 2).put(chunkExp)
         .putShort((short) wrappedKey.length).put(wrappedKey).put(noncePrefix).array();
   }

   /** The nonce prefix, the chunk index (4 bytes, big-endian) and 1 for the last chunk, else 0. */
   public static byte[] chunkNonce(byte[] noncePrefix, long index, boolean isLast) {
      return ByteBuffer.allocate(noncePrefix.length + 5).put(noncePrefix).putInt((int) index).put((byte) (isLast ? 1 : 0)).array();
   }
}
