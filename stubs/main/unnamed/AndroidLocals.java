/*
 * Stand-in for Compose UI's LocalContext and LocalDensity. The root provides the activity as the
 * context; the density (a Float, pixels per dp) defaults to the context's display density.
 */
package unnamed;

public final class AndroidLocals {
   public static final CompositionKey localContext = new CompositionKey(composer -> composer.context);
   public static final CompositionKey localDensity = new CompositionKey(composer -> composer.context.getResources().getDisplayMetrics().density);

   private AndroidLocals() {
   }
}
