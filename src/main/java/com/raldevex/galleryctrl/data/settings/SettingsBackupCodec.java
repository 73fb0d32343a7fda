/*
 * Turns the app's current settings into a JSON backup string and reads one back. export copies the
 * plain settings from GallerySettings and sorts the hidden folder ids ascending. It pairs every
 * hidden and pinned id with its name from FolderNames, stamps the format marker and version 1, and
 * encodes through the shared json codec. parse decodes with that same codec and rejects any text
 * that fails to decode or has another format marker. It flags backups newer than version 1
 * separately.
 */
package com.raldevex.galleryctrl.data.settings;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.KSerializer;

import kotlin.collections.CollectionsKt;
import kotlin.Result.Failure;
import unnamed.FolderNames;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;
import unnamed.JsonFactory;
import unnamed.JsonInitializer;
import kotlin.ResultKt;
import unnamed.RetryException;
import unnamed.GallerySettings;

/**
 * Exports / parses the v1 settings-backup file (see [SettingsBackup]). Folder ids are written
 * together with their names.
 */
public abstract class SettingsBackupCodec {
    /**
     * Shared by export and parse, so both sides encode and decode with one configuration.
     */
    public static final Json json = JsonFactory.create(new JsonInitializer((byte) 7));


    public static String export(GallerySettings input, FolderNames folderNames, String createdAt) {
        HashMap names = folderNames.names;
        KSerializer serializer = SettingsBackup.Companion.serializer();
        Integer columns = input.columns;
        Boolean onThisDay = input.onThisDay;
        // Enum settings are stored by their constant name, so renaming a constant changes what
        // older backups contain.
        String slideInterval = input.slideInterval.name();
        Boolean lockVault = input.lockVault;
        String lockTimeout = input.lockTimeout.name();
        Boolean hideScreenshots = input.hideScreenshots;
        Boolean hideRecents = input.hideRecents;
        Iterable hiddenIds = input.hiddenIds;

        // hidden folder ids in ascending order
        List sortedHiddenIds;
        // Collections of zero or one id are copied unsorted. Larger ones are sorted through an
        // array, and other iterables through a mutable list. The ids must be mutually comparable,
        // or the sort throws ClassCastException.
        if (hiddenIds instanceof Collection) {
            Collection collection = (Collection) hiddenIds;
            if (collection.size() <= 1) {
                sortedHiddenIds = CollectionsKt.toList(hiddenIds);
            } else {
                Comparable[] ids = (Comparable[]) collection.toArray(new Comparable[0]);
                if (ids.length > 1) {
                    Arrays.sort(ids);
                }
                sortedHiddenIds = Arrays.asList(ids);
            }
        } else {
            sortedHiddenIds = CollectionsKt.toMutableList(hiddenIds);
            if (sortedHiddenIds.size() > 1) {
                Collections.sort(sortedHiddenIds);
            }
        }
        // sortedHiddenIds is always a List here, so this is its real size and the fallback of 10
        // is never used.
        int hiddenCount = CollectionsKt.collectionSizeOrDefault(sortedHiddenIds, 10);

        ArrayList<BackupFolder> hiddenFolders = new ArrayList<BackupFolder>(hiddenCount);
        Iterator hiddenIterator = sortedHiddenIds.iterator();
        while (hiddenIterator.hasNext()) {
            long id = ((Number) hiddenIterator.next()).longValue();

            // A folder with no known name gets an empty string, which BackupFolder's serializer
            // omits unless defaults are encoded.
            String storedName = (String) names.get(id);
            String name = storedName == null ? "" : storedName;
            BackupFolder folder = new BackupFolder();
            folder.id = id;
            folder.name = name;
            hiddenFolders.add(folder);
        }
        // Unlike the hidden ids, pinned ids keep the order the input gives them.
        Iterable pinnedIds = input.pinnedIds;
        int pinnedCount = CollectionsKt.collectionSizeOrDefault(pinnedIds, 10);

        ArrayList<BackupFolder> pinnedFolders = new ArrayList<BackupFolder>(pinnedCount);
        Iterator pinnedIterator = pinnedIds.iterator();
        while (pinnedIterator.hasNext()) {
            long id = ((Number) pinnedIterator.next()).longValue();

            String storedName = (String) names.get(id);
            String name = storedName == null ? "" : storedName;
            BackupFolder folder = new BackupFolder();
            folder.id = id;
            folder.name = name;
            pinnedFolders.add(folder);
        }

        SettingsBackup instance = new SettingsBackup();
        instance.format = "galleryctrl-settings";
        instance.version = 1;
        instance.appVersion = "0.13.0";
        instance.createdAt = createdAt;
        instance.columns = columns;
        instance.onThisDay = onThisDay;
        instance.slideInterval = slideInterval;
        instance.lockVault = lockVault;
        instance.lockTimeout = lockTimeout;
        instance.hideScreenshots = hideScreenshots;
        instance.hideRecents = hideRecents;
        instance.hiddenFolders = hiddenFolders;
        instance.pinnedFolders = pinnedFolders;
        VarHandle.storeStoreFence();

        // The format and version equal SettingsBackup's defaults, so they are dropped from the
        // JSON unless the codec encodes defaults; parse restores them.
        return json.encodeToString(serializer, instance);
    }

    /** Parses [text]. Throws [RetryException]`(false)` when malformed/foreign, `(true)` when too new. */
    public static SettingsBackup parse(String text) throws RetryException {
        Object result;
        // Any Throwable thrown while decoding, not just a syntax error, becomes a Failure and ends
        // in RetryException(false).
        try {
            result = (SettingsBackup) json.decodeFromString(SettingsBackup.Companion.serializer(), text);
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        SettingsBackup backup = (SettingsBackup) (result instanceof Failure ? null : result);
        if (backup == null) throw new RetryException(false);
        // The deserializer fills in the marker when the field is absent, so text with no format
        // key passes this check.
        if (!Intrinsics.areEqual(backup.format, "galleryctrl-settings")) throw new RetryException(false);
        // An absent version also defaults to 1. Only values above 1 count as too new, so 0 and
        // negative versions are accepted.
        if (backup.version > 1) throw new RetryException(true);
        return backup;
    }


}
