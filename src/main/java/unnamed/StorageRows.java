/*
 * The Storage screen's row: the title and, at the end of the same line, the value, with an
 * optional subtitle below in the secondary style. defaults bit 8 means no subtitle was given.
 */
package unnamed;

public final class StorageRows {

   private StorageRows() {
   }

   /**
    * Lays out a full-width column padded 24 horizontally and 12 vertically, holding a
    * title-and-value row and then the optional subtitle.
    */
   public static void infoRow(String title, String value, ModifierChain modifier, String subtitle, UiComposer composer, int changed, int defaults) {
      // Bit 8 of defaults marks the subtitle as defaulted, so whatever was passed in its place is
      // replaced by null.
      if ((defaults & 8) != 0) {
         subtitle = null;
      }
      composer.startReplaceGroup(-1486373120);
      TypographySet typography = (TypographySet) composer.consume(ThemeLocals.LOCAL);
      ColorSet colors = (ColorSet) composer.consume(ColorLocals.LOCAL);
      composer.startReusableNode();
      // While inserting, the composer creates a new layout node; otherwise it reuses the node
      // already there.
      if (composer.inserting) {
         composer.createNode(LayoutNodes.factory);
      } else {
         composer.useNode();
      }
      ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, ColumnPolicies.create(CoroutineLaunchers.verticalTop, Composables.ALIGN_START, composer, 0));
      ComposeSupport.set(ComposeNodes.setModifier, composer, StreamUtils.paddingSymmetric(Dimens.fillWidth(modifier, 1f), 24f, 12f));
      composer.startReusableNode();
      if (composer.inserting) {
         composer.createNode(LayoutNodes.factory);
      } else {
         composer.useNode();
      }
      ComposeSupport.set(ComposeNodes.setMeasurePolicy, composer, RowPolicies.create(CoroutineLaunchers.horizontalStart, ComposeNodes.centerVertically, composer, 0));
      ComposeSupport.set(ComposeNodes.setModifier, composer, Dimens.fillWidth(EmptyModifier.INSTANCE, 1f));
      // The weight of 1 with fill lets the title take the row's free width, which pushes the value
      // to the line's end.
      TextComposables.text(title, new WeightModifier(1f, true), colors.primaryText, 0L, 0L, null, 0L, 0, false, 0, 0, typography.bodyStyle, composer, 0, 0, 0);
      TextComposables.text(value, null, colors.primaryText, 0L, 0L, null, 0L, 0, false, 1, 0, typography.headingStyle, composer, 0, 0, 0);
      // Closes the row node before the subtitle, so the subtitle sits below the row in the column.
      composer.end(true);
      if (subtitle != null) {
         // Each branch opens its own group key, so switching between having and lacking a subtitle
         // is seen as a change of group.
         composer.startReplaceGroup(-1486342151);
         TextComposables.text(subtitle, null, colors.secondaryText, 0L, 0L, null, 0L, 0, false, 0, 0, typography.secondaryStyle, composer, 0, 0, 0);
      } else {
         composer.startReplaceGroup(-1486330311);
      }
      composer.end(false);
      // Closes the column node, then the group opened first; the ends must mirror the starts in
      // reverse order.
      composer.end(true);
      composer.end(false);
   }
}
