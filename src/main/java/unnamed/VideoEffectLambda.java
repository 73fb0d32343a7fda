/*
 * The DisposableEffect body of MediaComposables.VideoPlayer, keyed on the uri. Setting up, it
 * loads the uri into the VideoView; once prepared it publishes the MediaPlayer in playerState,
 * applies the chosen speed, seeks to the saved progress and starts when playing. The disposer it
 * returns saves the position into progress, stops playback and clears playerState.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import kotlin.Unit;

public final class VideoEffectLambda implements Lambda1 {
   public final byte kind;
   public VideoView videoView;
   public Uri uri;
   public MutableValue playerState;
   public FloatStateHolder progress;
   public FloatStateHolder speed;
   public MutableValue playing;

   public VideoEffectLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object scope) {
      VideoView view = videoView;
      view.setOnPreparedListener(player -> {
         playerState.setValue(player);
         applySpeed(player, speed.floatValue());
         view.seekTo((int) progress.floatValue());
         if ((Boolean) playing.getValue()) {
            view.start();
         }
      });
      view.setVideoURI(uri);
      return (Lambda0) () -> {
         progress.setFloatValue(view.getCurrentPosition());
         view.stopPlayback();
         playerState.setValue(null);
         return Unit.INSTANCE;
      };
   }

   /** Playback speed needs a prepared player; a player that refuses it keeps its speed. */
   static void applySpeed(MediaPlayer player, float speed) {
      try {
         player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
      } catch (Throwable e) {
         ResultUtils.reportFailure(e);
      }
   }
}
