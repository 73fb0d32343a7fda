/*
 * Runs one of nine coroutine bodies in a single class, chosen by state, with their captured values
 * held in the untyped slots first, second and third. A caller builds an instance through one of
 * the constructors; invoke then asks create for a fresh copy carrying the same state and captured
 * values plus the receiver, and runs its invokeSuspend. The bodies cover writing text to a content
 * Uri, probing a Uri for readability and display name, filtering thumbnail requests by a query,
 * saving gallery settings, copying a vault entry to a file, reading EXIF details, and several
 * steps on short-named objects. Every body completes without suspending.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.raldevex.galleryctrl.media.VaultEntry;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class MediaSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  // Selects which of the merged lambda bodies this instance runs.
  public final byte state;
  /**
   * The slots mean different things per state, e.g. state 0 keeps a Context, a Uri and the text to
   * write, while state 3 keeps the items, the formatter and the query; create and invokeSuspend
   * must agree on which slot holds what.
   */
  public Object first;
  public Object second;
  public Object third;

  /**
   * State 3 puts the query in third and the formatter in second, the order that create and
   * invokeSuspend read them back in.
   */
  public MediaSuspendLambda(List list, String query, DateTimeFormatter formatter, Continuation continuation) {
    super(2, continuation);
    this.state = 3;
    this.first = list;
    this.third = query;
    this.second = formatter;
  }

  /**
   * Every state runs a fresh copy from create; states 0, 1, 5 and the default drop the body's
   * result and return Unit, while the others return it as a Pair, list, map, file, null or the
   * Job from CoroutineLaunchers.launch.
   */
  @Override
  public final Object invoke(Object receiver, Object continuation) {
    Unit unit = Unit.INSTANCE;
    switch (this.state) {
      case 0:
        ((MediaSuspendLambda) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
        return unit;
      case 1:
        ((MediaSuspendLambda) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
        return unit;
      case 2:
        return ((MediaSuspendLambda) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
      case 3:
        return ((MediaSuspendLambda) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
      case 4:
        return ((MediaSuspendLambda) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
      case 5:
        // State 5 casts the receiver to PreferenceMap, not CoroutineScope, because its body uses it
        // as the preferences object.
        ((MediaSuspendLambda) create((Continuation) continuation, (PreferenceMap) receiver)).invokeSuspend(unit);
        return unit;
      case 6:
        return ((MediaSuspendLambda) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
      case 7:
        return ((MediaSuspendLambda) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
      default:
        ((MediaSuspendLambda) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(unit);
        return unit;
    }
  }

  /**
   * Copies the captured values into a new instance with the same state; for states 2, 4, 5, 6 and
   * 7 the receiver is also stored, in the slot that state's body reads it from.
   */
  @Override
  public final Continuation create(Continuation continuation, Object receiver) {
    switch (this.state) {
      case 0:
        return new MediaSuspendLambda((Context) this.first, (Uri) this.second, (String) this.third, continuation, (byte) 0);
      case 1:
        return new MediaSuspendLambda((k71) this.first, (u10) this.second, (n32) this.third, continuation, (byte) 1);
      case 2:
        MediaSuspendLambda uriProbe = new MediaSuspendLambda((Context) this.first, (Uri) this.second, continuation);
        uriProbe.third = receiver;
        return uriProbe;
      case 3:
        return new MediaSuspendLambda((List) this.first, (String) this.third, (DateTimeFormatter) this.second, continuation);
      case 4:
        MediaSuspendLambda launcher = new MediaSuspendLambda((om1) this.second, (h92) this.third, continuation, (byte) 4);
        launcher.first = receiver;
        return launcher;
      case 5:
        MediaSuspendLambda settingsSave = new MediaSuspendLambda((Function1) this.second, (GalleryStorageHelper) this.third, continuation, (byte) 5);
        settingsSave.first = receiver;
        return settingsSave;
      case 6:
        MediaSuspendLambda vaultCopy = new MediaSuspendLambda((VaultStore) this.second, (VaultEntry) this.third, continuation, (byte) 6);
        vaultCopy.first = receiver;
        return vaultCopy;
      case 7:
        // This constructor takes the request first and the Context second, matching the slots
        // state 7 reads.
        MediaSuspendLambda exifRead = new MediaSuspendLambda((ThumbnailRequest) this.third, (Context) this.first, continuation);
        exifRead.second = receiver;
        return exifRead;
      default:
        // The default branch builds state 8.
        return new MediaSuspendLambda((List) this.first, (ta1) this.second, (k71) this.third, continuation, (byte) 8);
    }
  }

  @Override
  public final Object invokeSuspend(Object resumeResult) {
    // Any throwable, checked or not, leaves the method unchanged through sneakyThrow.
    try {
      boolean canOpen;
      Object result;
      switch (this.state) {
        case 0:
          ResultKt.throwOnFailure(resumeResult);
          // Mode "wt" truncates the target, so shorter text fully replaces longer old content
          // instead of leaving a tail.
          OutputStream output = ((Context) this.first).getContentResolver().openOutputStream((Uri) this.second, "wt");
          if (output == null) {
            throw new IOException("no stream");
          }
          String text = (String) this.third;
          // On a write failure the stream is closed with the original error kept as the one
          // thrown; on success it is closed below.
          try {
            Charset charset = Charsets.UTF_8;
            byte[] bytes = text.getBytes(charset);
            output.write(bytes);
          } catch (Throwable e) {
            try {
              throw e;
            } finally {
              CloseableKt.closeFinally(output, e);
            }
          }
          output.close();
          return Unit.INSTANCE;
        case 1:
          ResultKt.throwOnFailure(resumeResult);
          // Calls c only for entries found neither in the list from navigator.b().e.d nor in
          // pendingEntries, so entries already in either are skipped.
          Iterable entries = (Set) ((k71) this.first).getValue();
          ua1 navigator = (u10) this.second;
          n32 pendingEntries = (n32) this.third;
          Iterator it = entries.iterator();
          while (it.hasNext()) {
            b81 entry = (b81) it.next();
            if (!((List) navigator.b().e.d.getValue()).contains(entry) && !pendingEntries.contains(entry)) {
              navigator.b().c(entry);
            }
          }
          return Unit.INSTANCE;
        case 2:
          CoroutineScope probeScope = (CoroutineScope) this.third;
          ResultKt.throwOnFailure(resumeResult);
          Context context = (Context) this.first;
          final Uri uri = (Uri) this.second;
          // Opening and at once closing a descriptor only checks that the Uri is readable; a null
          // descriptor or any exception yields false.
          try {
            Closeable descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (descriptor != null) {
              descriptor.close();
              canOpen = true;
            } else {
              canOpen = false;
            }
            result = canOpen;
          } catch (Throwable openError) {
            result = ResultKt.createFailure(openError);
          }
          if (result instanceof Failure) {
            result = Boolean.FALSE;
          }
          Boolean readable = (Boolean) result;
          try {
            // Only the display-name column is queried; no cursor, no first row or any failure
            // leaves the name empty.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor == null) {
              result = null;
            } else {
              try {
                result = cursor.moveToFirst() ? cursor.getString(0) : null;
              } catch (Throwable readError) {
                try {
                  throw readError;
                } finally {
                  CloseableKt.closeFinally(cursor, readError);
                }
              }
              cursor.close();
            }
          } catch (Throwable queryError) {
            result = ResultKt.createFailure(queryError);
          }
          if (result instanceof Failure) {
            result = null;
          }
          String displayName = (String) result;
          // E.g. an unreadable Uri whose name is "a.jpg" gives (false, "a.jpg"), and a readable
          // one with no row gives (true, "").
          return new Pair(readable, displayName == null ? "" : displayName);
        case 3:
          ResultKt.throwOnFailure(resumeResult);
          // The zone is read once, so every date in this pass uses the same zone.
          ZoneId zone = ZoneId.systemDefault();
          List list = (List) this.first;
          String query = (String) this.third;
          DateTimeFormatter formatter = (DateTimeFormatter) this.second;
          ArrayList matches = new ArrayList();
          // An item is kept if the query occurs in its display name, folder name or formatted
          // date, tested in that order; the fields are lowercased but the query is not, so a query
          // with capitals never matches, while "cam" matches folder "Camera".
          for (Object item : list) {
              ThumbnailRequest thumbnailRequest = (ThumbnailRequest) item;
              String name = thumbnailRequest.displayName.toLowerCase(Locale.ROOT);
              if (!StringsKt.contains(name, query, false)) {
                  String folderName = thumbnailRequest.folderName.toLowerCase(Locale.ROOT);
                  if (!StringsKt.contains(folderName, query, false)) {
                      long dateMillis = thumbnailRequest.dateTaken;
                      // The date is formatted with the given formatter, so which query text
                      // matches a date depends on its pattern.
                      LocalDate date = Instant.ofEpochMilli(dateMillis).atZone(zone).toLocalDate();
                      String dateText = date.format(formatter).toLowerCase(Locale.ROOT);
                      if (!StringsKt.contains(dateText, query, false)) {
                          continue;
                      }
                  }
              }
              matches.add(item);
          }
          return matches;
        case 4:
          ResultKt.throwOnFailure(resumeResult);
          CoroutineScope launchScope = (CoroutineScope) this.first;
          // Launches lv built with selectors 1 and 2 on the same scope, in that order; only
          // the second call's result is returned.
          CoroutineLaunchers.launch(launchScope, null, new lv((om1) this.second, (h92) this.third, null, (byte) 1), 1);
          return CoroutineLaunchers.launch(launchScope, null, new lv((om1) this.second, (h92) this.third, null, (byte) 2), 1);
        case 5:
          PreferenceMap preferences = (PreferenceMap) this.first;
          ResultKt.throwOnFailure(resumeResult);
          // The current settings are parsed from preferences, passed through the function, and
          // every field of the result is written back; enum fields are stored by name().
          GallerySettings settings = (GallerySettings) ((Function1) this.second).invoke(GalleryStorageHelper.parseSettings(preferences));
          preferences.set(SettingsKeys.gridColumns, new Integer(settings.columns));
          preferences.set(SettingsKeys.onThisDay, settings.onThisDay);
          preferences.set(SettingsKeys.slideInterval, settings.slideInterval.name());
          preferences.set(SettingsKeys.lockVault, settings.lockVault);
          preferences.set(SettingsKeys.lockTimeout, settings.lockTimeout.name());
          preferences.set(SettingsKeys.hideScreenshots, settings.hideScreenshots);
          preferences.set(SettingsKeys.hideRecents, settings.hideRecents);
          Iterable hiddenIds = settings.hiddenIds;
          // Album ids are stored as decimal strings, e.g. 42L becomes "42".
          ArrayList hiddenIdTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(hiddenIds, 10));
          Iterator idIterator = hiddenIds.iterator();
          while (idIterator.hasNext()) {
            hiddenIdTexts.add(String.valueOf(((Number) idIterator.next()).longValue()));
          }
          preferences.set(SettingsKeys.hiddenFolders, CollectionsKt.toSet(hiddenIdTexts));
          // Pinned folders go through CollectionsKt.distinct and are then joined with a ","
          // separator before being stored.
          preferences.set(SettingsKeys.pinnedFolders, CollectionsKt.joinToString(CollectionsKt.distinct(settings.pinnedIds), ",", "", "", -1, "...", null));
          return Unit.INSTANCE;
        case 6:
          CoroutineScope copyScope = (CoroutineScope) this.first;
          ResultKt.throwOnFailure(resumeResult);
          VaultStore vaultStore = (VaultStore) this.second;
          VaultEntry vaultEntry = (VaultEntry) this.third;
          // If the entry file already exists it is returned as is, with no copy.
          File entryFile = vaultStore.getEntryFile(vaultEntry);
          result = entryFile;
          if (!entryFile.exists()) {
            // The copy goes to a ".part" sibling and is renamed only when complete, so entryFile
            // never holds a half-written copy.
            final File file = new File(entryFile.getPath() + ".part");
            try {
              vaultStore.getCacheVaultDir().mkdirs();
              InputStream inputStream = vaultStore.openEntryStream(vaultEntry);
              try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                  // Copies with a 64 KiB buffer.
                  ByteStreamsKt.copyTo(inputStream, fileOutputStream, 65536);
                } catch (Throwable copyError) {
                  try {
                    throw copyError;
                  } finally {
                    CloseableKt.closeFinally(fileOutputStream, copyError);
                  }
                }
                fileOutputStream.close();
              } catch (Throwable writeError) {
                try {
                  throw writeError;
                } finally {
                  CloseableKt.closeFinally(inputStream, writeError);
                }
              }
              inputStream.close();
              // A failed rename throws, and the catch below turns it into a failure like any other
              // copy error.
              if (!file.renameTo(entryFile)) {
                throw new IllegalStateException("Check failed.");
              }
            } catch (Throwable storeError) {
              result = ResultKt.createFailure(storeError);
            }
            Object storedFile = null;
            // On any failure the part file is deleted and null is returned; on success the
            // finished entry file is returned.
            if (Results.exceptionOf(result) == null) {
              storedFile = result;
            } else {
              FilesKt.deleteRecursively(file);
            }
            result = storedFile;
          }
          return result;
        case 7:
          CoroutineScope exifScope = (CoroutineScope) this.second;
          ResultKt.throwOnFailure(resumeResult);
          ThumbnailRequest media = (ThumbnailRequest) this.third;
          Uri mediaUri = media.uri;
          Object details = MapsKt.emptyMap();
          // Videos skip EXIF reading and get an empty map.
          if (!media.isVideo()) {
            Context appContext = (Context) this.first;
            try {
              ContentResolver resolver = appContext.getContentResolver();
              Object originalUri;
              try {
                // If building the original-media Uri throws, the plain Uri is opened instead.
                originalUri = MediaStore.setRequireOriginal(mediaUri);
              } catch (Throwable originalError) {
                originalUri = ResultKt.createFailure(originalError);
              }
              InputStream input;
              try {
                input = resolver.openInputStream((Uri) (originalUri instanceof Failure ? mediaUri : originalUri));
              } catch (SecurityException | UnsupportedOperationException denied) {
                // Without the media-location grant only the plain Uri opens (its location redacted).
                input = resolver.openInputStream(mediaUri);
              }
              // A null stream throws here, which the outer catch turns into an empty map.
              input.getClass();
              try {
                ExifReader exif = new ExifReader(input);
                MapBuilder exifValues = new MapBuilder(8);
                // Make and Model are joined with a space; a blank camera string is left out of the
                // map.
                List cameraParts = ArraysKt.filterNotNull(new String[]{exif.getAttribute("Make"), exif.getAttribute("Model")});
                String camera = CollectionsKt.joinToString(cameraParts, " ", "", "", -1, "...", null);
                if (StringsKt.isBlank(camera)) {
                  camera = null;
                }
                if (camera != null) {
                  exifValues.put("camera", camera);
                }
                String lens = exif.getAttribute("LensModel");
                if (lens != null) {
                  exifValues.put("lens", lens);
                }
                String fNumber = exif.getAttribute("FNumber");
                // E.g. FNumber "2.8" gives "ƒ/2.8".
                String aperture = fNumber != null ? "ƒ/".concat(fNumber) : null;
                String exposureTime = exif.getAttribute("ExposureTime");
                String shutter;
                if (exposureTime != null) {
                  Number seconds;
                  try {
                    // The exposure time is parsed only when it reads as a number; below one second
                    // it is shown as a reciprocal, so 0.25 gives "1/4 s" and 2.0 gives "2.0 s", and
                    // unparsable text is left out.
                    if (StringsKt.toDoubleOrNull(exposureTime) != null) {
                      seconds = Double.parseDouble(exposureTime);
                    } else {
                      seconds = null;
                    }
                  } catch (NumberFormatException parseError) {
                    seconds = null;
                  }
                  if (seconds != null) {
                    double exposureSeconds = seconds.doubleValue();
                    shutter = exposureSeconds < 1.0d ? "1/" + (int) (1.0d / exposureSeconds) + " s"
                        : exposureSeconds + " s";
                  } else {
                    shutter = null;
                  }
                } else {
                  shutter = null;
                }
                String iso = exif.getAttribute("PhotographicSensitivity");
                String isoText = iso != null ? "ISO ".concat(iso) : null;
                String focalLength = exif.getAttribute("FocalLength");
                String focalText = null;
                if (focalLength != null) {
                  // A rational value is divided out, so "50/1" gives "50.0 mm", while text without
                  // exactly one '/' just gets " mm"; the format uses the default locale, so the
                  // decimal separator may vary.
                  List focalParts = StringsKt.split(focalLength, new char[]{'/'}, false, 0);
                  if (focalParts.size() == 2) {
                    focalText = String.format("%.1f mm", Arrays.copyOf(new Object[]{new Double(Double.parseDouble((String) focalParts.get(0)) / Double.parseDouble((String) focalParts.get(1)))}, 1));
                  } else {
                    focalText = focalLength.concat(" mm");
                  }
                }
                List exposureParts = ArraysKt.filterNotNull(new String[]{aperture, shutter, isoText, focalText});
                if (!exposureParts.isEmpty()) {
                  exifValues.put("exposure", CollectionsKt.joinToString(exposureParts, " · ", "", "", -1, "...", null));
                }
                double[] location = exif.getLatLong();
                if (location != null) {
                  // Latitude and longitude are written with five decimals, separated by a comma.
                  exifValues.put("location", String.format("%.5f, %.5f", Arrays.copyOf(new Object[]{new Double(location[0]), new Double(location[1])}, 2)));
                }
                result = MapsKt.build(exifValues);
              } catch (Throwable exifError) {
                try {
                  throw exifError;
                } finally {
                  CloseableKt.closeFinally(input, exifError);
                }
              }
              input.close();
            } catch (Throwable readError) {
              result = ResultKt.createFailure(readError);
            }
            // Any failure while opening or reading leaves the empty map as the result.
            if (!(result instanceof Failure)) {
              details = result;
            }
          }
          return details;
        default:
          ResultKt.throwOnFailure(resumeResult);
          if (((List) this.first).isEmpty() && !((List) ((k71) this.third).getValue()).isEmpty()) {
            k81 controller = ((ta1) this.second).a.b;
            if (!controller.f.isEmpty()) {
              s81 destination = controller.f();
              destination.getClass();
              // controller.b() runs only when l returns true for the destination taken from
              // controller.f().
              if (controller.l(destination.e.b, true, false)) {
                controller.b();
              }
            }
          }
          return Unit.INSTANCE;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds state 2; its receiver is added later by create.
   */
  public MediaSuspendLambda(Context context, Uri uri, Continuation continuation) {
    super(2, continuation);
    this.state = 2;
    this.first = context;
    this.second = uri;
  }

  /**
   * Sets only second and third; first is left for the receiver that create stores.
   */
  public MediaSuspendLambda(Object second, Object third, Continuation continuation, byte state) {
      super(2, continuation);
      this.state = state;
      this.second = second;
      this.third = third;
  }

  /**
   * Fills all three slots with the given state.
   */
  public MediaSuspendLambda(Object first, Object second, Object third, Continuation continuation, byte state) {
      super(2, continuation);
      this.state = state;
      this.first = first;
      this.second = second;
      this.third = third;
  }

  /**
   * Builds state 7; second is left for the receiver set in create.
   */
  public MediaSuspendLambda(ThumbnailRequest thumbnailRequest, Context context, Continuation continuation) {
      super(2, continuation);
      this.state = (byte) 7;
      this.third = thumbnailRequest;
      this.first = context;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
