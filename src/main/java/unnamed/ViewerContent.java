/*
 * The content of ViewActivity (kind 4 of the merged content lambdas): the one content URI of the
 * intent, shown through the viewer's page with Back. The URI is probed off the main thread for its
 * display name and whether it can be read; a type the intent does not give comes from the name's
 * extension, and an unreadable URI finishes the activity.
 */
package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.raldevex.galleryctrl.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ViewerContent implements BinaryFunction {
   public final byte kind;
   public BaseActivity activity;
   public AppContainer dependencies;
   public Uri uri;
   public String type;

   public ViewerContent(byte kind) {
      this.kind = kind;
   }

   @Override
   @SuppressWarnings("unchecked")
   public Object invoke(Object host, Object changed) {
      Composer composer = (Composer) host;
      Pair<Boolean, String> probe = (Pair<Boolean, String>) ComposeHelpers.produceState(null, uri, (scope, continuation) -> BuildersKt.withContext(Dispatchers.getIO(), (ioScope, ioContinuation) -> {
         ((ValueProducerScope) scope).setValue(new MediaSuspendLambda(activity, uri, null).invoke(ioScope, ioContinuation));
         return Unit.INSTANCE;
      }, (Continuation<Object>) continuation), composer, 0).getValue();
      MainContent.column(SizeModifiers.fillMaxSize, composer);
      MainContent.row(composer);
      MainContent.textButton(R.string.back, activity::finish, composer);
      composer.end(true);
      if (probe == null) {
         composer.startReplaceGroup(1);
      } else if (!probe.getFirst()) {
         composer.startReplaceGroup(2);
         Effects.launchedEffect((scope, continuation) -> {
            activity.finish();
            return Unit.INSTANCE;
         }, composer, probe);
      } else {
         composer.startReplaceGroup(3);
         ThumbnailRequest item = new ThumbnailRequest();
         item.uri = uri;
         item.displayName = probe.getSecond();
         item.folderName = "";
         item.mimeType = type != null ? type : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(item.displayName));
         ViewerScreen.page(item, false, () -> Unit.INSTANCE, composer);
      }
      composer.end(false);
      composer.end(true);
      return Unit.INSTANCE;
   }
}
