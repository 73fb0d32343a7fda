/*
 * Suspendable block with two behaviours chosen by the variant byte. Variant 0 launches two child
 * coroutines in its scope: one with the owner, state and launcher, and one with the owner and
 * result callback. Variant 1 copies a list of media items into the shared MediaStore collections
 * under one relative path, reports progress after each item, and returns how many were saved.
 * invoke makes a fresh copy through create, which stores the scope, and then runs invokeSuspend on
 * that copy, so the scope field is only ever set on copies.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class MediaSaveCoroutine extends SuspendLambda implements BinaryFunction {
      /**
       * 0 selects the launching branch. Any other value selects the saving branch, and create
       * always writes 1 for that branch.
       */
      public final byte variant;
      /**
       * create sets this on the new copy before it runs, and invokeSuspend casts it to
       * CoroutineScope.
       */
      public Object scope;
      public final Object first;
      public final Object second;
      public final Object third;
      public final LambdaBase callback;

      public MediaSaveCoroutine(Object first, Object second, Object third, LambdaBase callback, Continuation continuation, byte variant) {
            super(2, continuation);
            this.variant = variant;
            this.first = first;
            this.second = second;
            this.third = third;
            this.callback = callback;
      }

      @Override
      public final Object invoke(Object scope, Object continuation) {
            byte variant = this.variant;
            Unit unit = Unit.INSTANCE;
            switch (variant) {
                  case 0:
                        return ((MediaSaveCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
                  default:
                        return ((MediaSaveCoroutine) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
            }
      }

      @Override
      public final Continuation create(Continuation continuation, Object scope) {
            byte variant = this.variant;
            LambdaBase callback = this.callback;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (variant) {
                  case 0:
                        MediaSaveCoroutine launchingCopy = new MediaSaveCoroutine((LaunchOwner) first, (StateRef) second, (ResultLauncher) third, (ResultLambda) callback, continuation, (byte) 0);
                        launchingCopy.scope = scope;
                        return launchingCopy;
                  default:
                        MediaSaveCoroutine savingCopy = new MediaSaveCoroutine((String) first, (Context) second, (List) third, (CallbackLambda) callback, continuation, (byte) 1);
                        savingCopy.scope = scope;
                        return savingCopy;
            }
      }

      @Override
      public final Object invokeSuspend(Object result) {
            Object second = this.second;
            Object third = this.third;
            LambdaBase callback = this.callback;
            Object first = this.first;
            byte variant = this.variant;
            switch (variant) {
                  case 0:
                        // A failed resume result is rethrown before anything is launched.
                        ResultUtils.throwOnFailure(result);
                        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                        LaunchOwner owner = (LaunchOwner) first;
                        CoroutineLaunchers.launch(coroutineScope, null, new ThreeArgBlock(owner, (StateRef) second, (ResultLauncher) third, null, (byte) 8), 3);
                        // Both children are launched in order in the same scope, and the value
                        // from the second launch is returned.
                        return CoroutineLaunchers.launch(coroutineScope, null, new TwoArgBlock(owner, (ResultLambda) callback, null, (byte) 8), 3);
                  default:
                        CoroutineScope saveScope = (CoroutineScope) this.scope;
                        ResultUtils.throwOnFailure(result);
                        // One relative path, derived from the first value, is shared by every
                        // saved item.
                        String path = AppConstants.relativePathFor((String) first);
                        ContentResolver contentResolver = ((Context) second).getContentResolver();
                        List<ThumbnailRequest> list = (List) third;
                        CallbackLambda onProgress = (CallbackLambda) callback;
                        int index = 0;
                        int savedCount = 0;
                        for (ThumbnailRequest photo : list) {
                              int nextIndex = index + 1;
                              // Guards the running count against int overflow: a wrapped index
                              // becomes negative and throws.
                              if (index < 0) {
                                    Objects2.throwIndexOverflow();
                                    throw null;
                              }
                              // Cancellation is checked once per item, so a cancelled save stops
                              // before it starts the next item.
                              CoroutineChecks.ensureActive(saveScope);
                              boolean isVideo = photo.isVideo();
                              // Videos and images go to their own collections on the primary
                              // external volume.
                              Uri externalContentUri = isVideo ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Images.Media.getContentUri("external_primary");
                              ContentValues pendingValues = new ContentValues();
                              String displayName = photo.displayName;
                              pendingValues.put("_display_name", displayName);
                              pendingValues.put("mime_type", photo.mimeType);
                              pendingValues.put("relative_path", path);
                              long dateTaken = photo.dateTaken;
                              pendingValues.put("datetaken", new Long(dateTaken));
                              // The entry stays hidden until the copy has finished.
                              pendingValues.put("is_pending", new Integer(1));
                              Object inserted;
                              try {
                                    // A failed insert is captured as a failure value and then
                                    // treated as no row. The item is skipped but still counted in
                                    // progress.
                                    inserted = contentResolver.insert(externalContentUri, pendingValues);
                              } catch (Throwable th) {
                                    inserted = ResultUtils.createFailure(th);
                              }
                              if (inserted instanceof Failure) {
                                    inserted = null;
                              }
                              Uri targetUri = (Uri) inserted;
                              if (targetUri != null) {
                                    Object copyResult;
                                    try {
                                          OutputStream output = contentResolver.openOutputStream(targetUri);
                                          // A null stream is turned into an exception so that it
                                          // takes the same failure path as a failed copy.
                                          if (output == null) {
                                                throw new NullPointerException();
                                          }
                                          try {
                                                InputStream input = contentResolver.openInputStream(photo.uri);
                                                if (input == null) {
                                                      throw new NullPointerException();
                                                }
                                                try {
                                                      // Copies with an 8192-byte buffer. On error, each
                                                      // stream is closed with the original exception kept,
                                                      // input before output.
                                                      StreamUtils.copy(input, output, 8192);
                                                } catch (Throwable th) {
                                                      CloseUtils.closeFinally(input, th);
                                                      throw th;
                                                }
                                                input.close();
                                          } catch (Throwable th) {
                                                CloseUtils.closeFinally(output, th);
                                                throw th;
                                          }
                                          output.close();
                                          ContentValues publishValues = new ContentValues();
                                          // Clearing the pending flag publishes the item. The
                                          // count returned by update is not inspected, so any
                                          // value counts as success.
                                          publishValues.put("is_pending", new Integer(0));
                                          copyResult = new Integer(contentResolver.update(targetUri, publishValues, null, null));
                                    } catch (Throwable copyError) {
                                          copyResult = ResultUtils.createFailure(copyError);
                                    }
                                    if (copyResult instanceof Failure) {
                                          Object deleteResult;
                                          try {
                                                // A failed copy removes its pending row so that no
                                                // partial entry stays behind. Any exception from the
                                                // delete is caught into a failure value and does not
                                                // stop the loop.
                                                deleteResult = new Integer(contentResolver.delete(targetUri, null, null));
                                          } catch (Throwable deleteError) {
                                                deleteResult = ResultUtils.createFailure(deleteError);
                                          }
                                          Results.exceptionOf(deleteResult);
                                    } else {
                                          // Only items whose copy and publish both succeeded are
                                          // counted.
                                          savedCount++;
                                    }
                              }
                              // Progress is the 1-based number of items processed, whether or not
                              // they succeeded. For example, three items where the second insert
                              // fails report 1, 2 and 3, and the method returns 2.
                              onProgress.invoke(new Integer(nextIndex));
                              index = nextIndex;
                        }
                        return new Integer(savedCount);
            }
      }
}
