/*
 * Restart lambda of MediaComposables.VideoPlayer: calls it again with the arguments it was given.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;

public final class VideoPlayerUpdate implements BinaryFunction {
   public final byte kind;
   public Uri uri;
   public boolean playing;
   public ModifierElement modifier;
   public byte changed;

   public VideoPlayerUpdate(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object composer, Object flags) {
      MediaComposables.VideoPlayer(uri, playing, modifier, (UiComposer) composer, ComposeFlags.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
