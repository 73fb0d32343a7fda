/*
 * Static table of 29 dp tokens, filled once in the static initializer. Most fields copy an earlier
 * field rather than naming a dp constant, so only five distinct values exist: Primary, OnSurface,
 * Error, OnSurfaceVariant and Outline. Each assignment reads a field set before it, so the
 * statements cannot be reordered freely.
 */
package unnamed;

public abstract class ThemeColorTokens {
   public static final dp onError;
   public static final dp error;
   public static final dp inverseOnSurface;
   public static final dp inverseSurface;
   public static final dp onSurfaceVariant;
   public static final dp outline;
   public static final dp outlineVariant;
   public static final dp primary;
   public static final dp inversePrimary;
   public static final dp onPrimary;
   public static final dp primaryContainer;
   public static final dp onPrimaryContainer;
   public static final dp surface;
   public static final dp surfaceBright;
   public static final dp surfaceContainer;
   public static final dp surfaceContainerHigh;
   public static final dp surfaceContainerLow;
   public static final dp surfaceDim;
   public static final dp surfaceTint;
   public static final dp surfaceVariant;
   public static final dp onTertiary;
   public static final dp tertiary;
   public static final dp onTertiaryContainer;
   public static final dp tertiaryContainer;


   public static final dp secondary;
   public static final dp onSecondary;
   public static final dp secondaryContainer;
   public static final dp scrim;
   public static final dp shadow;


   static {
      primary = dp.Primary;

      p02 cornerExtraSmall = p02.CornerExtraSmall;

      // onPrimary through secondaryContainer all resolve to dp.OnSurface through this chain.
      onPrimary = dp.OnSurface;
      primaryContainer = onPrimary;
      onPrimaryContainer = primaryContainer;

      secondary = onPrimaryContainer;
      onSecondary = secondary;
      secondaryContainer = onSecondary;

      // surface, error, surfaceVariant, surfaceContainer and surfaceContainerHigh resolve to
      // dp.Error, while onError and surfaceContainerLow copy the OnSurface chain.
      surface = dp.Error;
      onError = secondaryContainer;
      error = surface;
      onSurfaceVariant = dp.OnSurfaceVariant;
      surfaceVariant = error;

      surfaceContainer = surfaceVariant;
      surfaceContainerHigh = surfaceContainer;
      surfaceContainerLow = onError;

      // tertiary and tertiaryContainer equal dp.Primary, and onTertiary and onTertiaryContainer
      // equal dp.OnSurfaceVariant.
      tertiary = primary;
      onTertiary = onSurfaceVariant;
      tertiaryContainer = tertiary;
      onTertiaryContainer = onTertiary;

      // inverseSurface, scrim, shadow, outlineVariant, inversePrimary, surfaceTint, surfaceBright
      // and surfaceDim trace back to dp.OnSurfaceVariant, and inverseOnSurface is dp.OnSurface.
      inverseSurface = onTertiaryContainer;
      inverseOnSurface = surfaceContainerLow;

      cf2 bodyMedium = cf2.BodyMedium;

      scrim = inverseSurface;
      shadow = scrim;

      outlineVariant = shadow;
      inversePrimary = outlineVariant;

      surfaceTint = inversePrimary;
      outline = dp.Outline;

      surfaceBright = surfaceTint;
      surfaceDim = surfaceBright;
   }


}
