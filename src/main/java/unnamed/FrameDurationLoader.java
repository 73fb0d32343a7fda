/*
 * The produceState producer of the video player: publishes the length of one frame in ms, from the
 * frame rate of the video's first video track. When the rate cannot be read the state keeps its
 * initial 33. The receiver (the ValueProducerScope) is held in scope; the body never suspends.
 */
package unnamed;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FrameDurationLoader extends SuspendLambda implements SuspendFunction {
   public final Context context;
   public final Uri uri;
   public final byte kind;
   public Object scope;

   public FrameDurationLoader(Context context, Uri uri, Continuation completion, byte kind) {
      super(2, completion);
      this.context = context;
      this.uri = uri;
      this.kind = kind;
   }

   @Override
   public Continuation create(Continuation completion, Object value) {
      FrameDurationLoader loader = new FrameDurationLoader(context, uri, completion, kind);
      loader.scope = value;
      return loader;
   }

   @Override
   public Object invoke(Object receiver, Object continuation) {
      return ((FrameDurationLoader) create((Continuation) continuation, receiver)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      MediaExtractor extractor = new MediaExtractor();
      try {
         extractor.setDataSource(context, uri, null);
         for (int track = 0; track < extractor.getTrackCount(); track++) {
            MediaFormat format = extractor.getTrackFormat(track);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
               float framesPerSecond = format.getNumber(MediaFormat.KEY_FRAME_RATE).floatValue();
               if (framesPerSecond > 0f) {
                  ((ValueProducerScope) scope).setValue(Math.max(1, Math.round(1000f / framesPerSecond)));
               }
               break;
            }
         }
      } catch (Throwable e) {
         ResultUtils.reportFailure(e);
      } finally {
         extractor.release();
      }
      return Unit.INSTANCE;
   }
}
