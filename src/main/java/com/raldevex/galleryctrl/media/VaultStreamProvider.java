/*
 * Serves vault items through a ContentProvider in which only getType and openFile do work; the
 * other operations just null-check the uri. Both working methods refuse callers whose UID differs
 * from this process's UID. They reach the vault store through the application context cast to
 * GalleryCtrlApp and find an entry by the id taken from the path. getType returns that entry's
 * MIME type from the store's entriesSource list, or null on any miss. openFile also requires the
 * store's ready flag and a listed id in entriesState, and returns a descriptor the store opens for
 * the entry's file.
 */
package com.raldevex.galleryctrl.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.ParcelFileDescriptor;

import com.raldevex.galleryctrl.GalleryCtrlApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.FlowSource;
import unnamed.ListSorter;
import unnamed.Objects2;
import unnamed.VaultStore;

public final class VaultStreamProvider extends ContentProvider {

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        uri.getClass();
        if(Binder.getCallingUid() == android.os.Process.myUid()) {
            List segments = uri.getPathSegments();
            segments.getClass();
            String entryId = (String)ListSorter.elementAt(1, segments);
            if(entryId != null) {
                Context context = this.getContext();
                Context appContext = context == null ? null : context.getApplicationContext();
                GalleryCtrlApp app = null;
                if((appContext instanceof GalleryCtrlApp)) {
                    app = (GalleryCtrlApp)appContext;
                }

                VaultStore store = app == null ? null : app.getContainer().vaultStore;
                if(store != null) {
                    FlowSource source = store.entriesSource;
                    if(source != null) {
                        // The current list is read from the source's state, and the first entry
                        // whose id equals entryId wins; later duplicates are ignored.
                        List entries = (List)source.state.getValue();
                        if(entries != null) {
                            Iterator iterator = entries.iterator();
                            Object match;
                            while(true) {
                                if(!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }

                                match = iterator.next();
                                if(Objects2.equal(((VaultEntry)match).id, entryId)) {
                                    break;
                                }
                            }

                            if(match != null) {
                                return ((VaultEntry)match).mime;
                            }

                            return null;
                        }
                    }
                }

                return null;
            }

            return null;
        }

        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        uri.getClass();
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        uri.getClass();
        mode.getClass();
        if(Binder.getCallingUid() != android.os.Process.myUid()) {
            throw new SecurityException("not allowed");
        }

        // Only the exact string "r" passes; "rw" or "rwt" is refused even from inside the app.
        if(!mode.equals("r")) {
            throw new FileNotFoundException("read-only");
        }

        List<String> segments = uri.getPathSegments();
        // The path must be exactly two segments, the first being v: v/abc passes, while v/abc/x
        // and w/abc fail.
        if(segments.size() != 2 || !Objects2.equal(segments.get(0), "v")) {
            throw new FileNotFoundException("unknown");
        }

        Context appContext = null;
        Context context = this.getContext();
        if(context != null) {
            appContext = context.getApplicationContext();
        }

        GalleryCtrlApp app = null;
        if((appContext instanceof GalleryCtrlApp)) {
            app = (GalleryCtrlApp)appContext;
        }

        VaultStore store = app == null ? null : app.getContainer().vaultStore;
        if(store != null) {
            String entryId = segments.get(1);
            entryId.getClass();
            ParcelFileDescriptor descriptor = null;
            // only ids listed in the open vault are served
            if(store.ready) {
                Iterable entries = ((Iterable)store.entriesState.getValue());
                boolean found = false;
                // The isEmpty shortcut skips iteration for an empty Collection; any other Iterable
                // is always walked.
                if(!(entries instanceof Collection) || !((Collection)entries).isEmpty()) {
                    Iterator iterator = entries.iterator();
                    while(iterator.hasNext()) {
                        if(Objects2.equal(((VaultEntry)iterator.next()).id, entryId)) {
                            found = true;
                            break;
                        }
                    }
                }

                if(found) {
                    // Even a listed id is served only if the store's file for it exists; otherwise
                    // descriptor stays null.
                    File file = store.getGcvFile(entryId);
                    if(file.exists()) {
                        // The descriptor always comes from the store's openProxyDescriptor; this
                        // provider opens no file itself.
                        descriptor = store.openProxyDescriptor(file);
                    }
                }
            }

            if(descriptor != null) {
                return descriptor;
            }
        }

        // Reached when there is no store, the store is not ready, the id is unlisted, the file is
        // missing or openProxyDescriptor returned null.
        throw new FileNotFoundException("not available");
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        uri.getClass();
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        uri.getClass();
        return 0;
    }
}
