/*
 * Stand-in for Material's Typography: the text styles the app reads.
 */
package unnamed;

/**
 * Five styles without line height; Material's Typography holds fifteen.
 */
public final class TypographySet {
   static final TypographySet DEFAULT = new TypographySet();

   public final TextStyleSpec headingStyle = new TextStyleSpec(16f, 500, 0.15f, false);
   public final TextStyleSpec subheadingStyle = new TextStyleSpec(14f, 500, 0.1f, false);
   public final TextStyleSpec bodyStyle = new TextStyleSpec(16f, 400, 0.5f, false);
   public final TextStyleSpec secondaryStyle = new TextStyleSpec(14f, 400, 0.25f, false);
   public final TextStyleSpec captionStyle = new TextStyleSpec(12f, 400, 0.4f, false);
}
