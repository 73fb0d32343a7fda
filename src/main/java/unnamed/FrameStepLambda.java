/*
 * Click handler of the video player's frame buttons: steps one frame back (kind 0) or forward
 * (kind 1), the frame's length in ms read from frameDuration.
 */
package unnamed;

import android.widget.VideoView;

import kotlin.Unit;

public final class FrameStepLambda implements Lambda0 {
   public final byte kind;
   public MutableValue playerState;
   public VideoView videoView;
   public MutableValue frameDuration;

   public FrameStepLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      MediaComposables.seekRelative(playerState, videoView, frameDuration, kind == 0 ? -1 : 1);
      return Unit.INSTANCE;
   }
}
