/*
 * The content of the video player's BoxWithConstraints: puts the remembered VideoView on screen,
 * filling the box. progress is the position holder the player shares with its effect.
 */
package unnamed;

import android.widget.VideoView;

import kotlin.Unit;

public final class VideoSurfaceLambda implements ThreeArgFunction {
   public final byte kind;
   public VideoView videoView;
   public FloatStateHolder progress;

   public VideoSurfaceLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      AndroidViews.view(videoView, SizeModifiers.fillMaxSize, (Composer) composer);
      return Unit.INSTANCE;
   }
}
