/*
 * Builds one value per invoke call, with the branch chosen by the kind byte fixed at construction.
 * Branches that allocate make a new object on every call, so a caller holding one factory gets
 * fresh instances each time. Route branches wrap a route singleton in an ObjectSerializer together with its
 * fully qualified class name and an empty annotation array. Several kinds yield null. Kind 0 and
 * any unlisted value yield Unit, and kind 16 also changes BiometricGate's state before returning.
 */
package unnamed;

import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.raldevex.galleryctrl.data.settings.BackupFolder;
import com.raldevex.galleryctrl.data.settings.SettingsBackup;
import com.raldevex.galleryctrl.ui.nav.PhotosRoute;
import com.raldevex.galleryctrl.ui.nav.SearchRoute;
import com.raldevex.galleryctrl.ui.nav.SettingsRoute;
import com.raldevex.galleryctrl.ui.nav.StorageRoute;
import com.raldevex.galleryctrl.ui.nav.VaultRoute;

import java.lang.annotation.Annotation;
import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ServiceFactory implements Function0<Object> {

   /**
    * Selects the branch in create; values outside 0 to 28 fall to the default.
    */
   public final byte kind;

   public ServiceFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;

      Object unit = Unit.INSTANCE;

      switch (kind) {
         case 0:
            return unit;
         case 1: {
            long color = t21.I(4284900966L);
            wg1 spec = e50.f(0.0F, 0.0F, 3);

            jg1 style = new jg1();
            style.a = color;
            style.b = spec;

            // Orders the field writes before the new object is returned, so another thread that
            // receives the reference sees them set; the other field-filling branches repeat this
            // pattern.
            VarHandle.storeStoreFence();
            return style;
         }
         case 2:
            PathMeasure measure = new PathMeasure();
            b7 holder = new b7();
            holder.a = measure;

            VarHandle.storeStoreFence();
            return holder;
         case 3:
            Annotation[] photosAnnotations = new Annotation[0];

            PhotosRoute photosRoute = PhotosRoute.INSTANCE;

            // Example: kind 3 returns an ObjectSerializer naming PhotosRoute; kinds 11, 15, 18 and 28 do the
            // same for the search, settings, storage and vault routes.
            return new ObjectSerializer(
               "com.raldevex.galleryctrl.ui.nav.PhotosRoute",
               photosRoute,
               photosAnnotations
            );
         case 4:
            return null;
         case 5:
            f00 dispatchers = j20.a;
            return tz.f;
         case 6:
            return null;
         case 7: {
            long durationMillis = xo.g;

            bt1 durationHolder = new bt1();
            durationHolder.a = durationMillis;

            VarHandle.storeStoreFence();
            return durationHolder;
         }
         case 8:
            LinkedHashMap initialMap = new LinkedHashMap();
            return new ju1(initialMap);
         case 9:
            return null;
         case 10:
            return new fw1(0);
         case 11:
            Annotation[] searchAnnotations = new Annotation[0];

            SearchRoute searchRoute = SearchRoute.INSTANCE;

            return new ObjectSerializer(
               "com.raldevex.galleryctrl.ui.nav.SearchRoute",
               searchRoute,
               searchAnnotations
            );
         case 12:
            return null;
         // Kinds 13 and 14 behave identically: each returns a new ArrayListSerializer over the
         // BackupFolder serializer.
         case 13:
            SettingsBackup.Companion companion = SettingsBackup.Companion;
            BackupFolder.$serializer serializer = BackupFolder.$serializer.INSTANCE;

            return new ArrayListSerializer(serializer);
         case 14:
            SettingsBackup.Companion companion2 = SettingsBackup.Companion;
            BackupFolder.$serializer serializer2 = BackupFolder.$serializer.INSTANCE;

            return new ArrayListSerializer(serializer2);
         case 15:
            Annotation[] settingsAnnotations = new Annotation[0];

            SettingsRoute settingsRoute = SettingsRoute.INSTANCE;

            return new ObjectSerializer(
               "com.raldevex.galleryctrl.ui.nav.SettingsRoute",
               settingsRoute,
               settingsAnnotations
            );
         case 16:
            // The only branch with an outside effect: every create call with this kind pushes
            // PinRequest.CHANGE into BiometricGate.stateFlow.
            BiometricGate.setState(PinRequest.CHANGE);
            return unit;
         case 17: {
            nt1 pressed = o02.a;
            nt1 focused = o02.b;
            nt1 dragged = o02.c;
            nt1 hovered = o02.d;
            nt1 selected = o02.f;

            return new r02(pressed, focused, dragged, hovered, selected);
         }
         case 18:
            Annotation[] storageAnnotations = new Annotation[0];

            StorageRoute storageRoute = StorageRoute.INSTANCE;

            return new ObjectSerializer(
               "com.raldevex.galleryctrl.ui.nav.StorageRoute",
               storageRoute,
               storageAnnotations
            );
         case 19:
            return DpUnit.a(0.0F);
         case 20:
         case 21:
            return null;
         case 22:
            return ff2.a;
         case 23:
            return n00.a;
         case 24:
            return bx.a();
         case 25:
            // The same fifteen styles are passed twice.
            return new bf2(ef2.d, ef2.e, ef2.f, ef2.g, ef2.h, ef2.i, ef2.m, ef2.n, ef2.o, ef2.a, ef2.b, ef2.c, ef2.j, ef2.k, ef2.l,
               ef2.d, ef2.e, ef2.f, ef2.g, ef2.h, ef2.i, ef2.m, ef2.n, ef2.o, ef2.a, ef2.b, ef2.c, ef2.j, ef2.k, ef2.l);
         case 26:
            return Boolean.FALSE;
         case 27: {
            // Each call starts a separate thread named vault-stream, and the returned Handler
            // posts work to that thread's looper.
            HandlerThread handlerThread = new HandlerThread("vault-stream");
            handlerThread.start();

            // getLooper is called after start because it returns null for a thread that is not
            // alive; once the thread is started, it waits until the looper exists.
            Looper looper = handlerThread.getLooper();

            return new Handler(looper);
         }
         case 28:
            Annotation[] vaultAnnotations = new Annotation[0];

            VaultRoute vaultRoute = VaultRoute.INSTANCE;

            return new ObjectSerializer(
               "com.raldevex.galleryctrl.ui.nav.VaultRoute",
               vaultRoute,
               vaultAnnotations
            );
         default:
            return unit;
      }
   }
}
