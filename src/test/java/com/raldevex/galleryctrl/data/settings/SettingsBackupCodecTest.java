/*
 * Tests SettingsBackupCodec: export followed by parse returns the same settings, and parse sorts
 * refused input into two kinds. Export embeds format and version markers, an app version and the
 * createdAt string passed in. Parse yields a SettingsBackup that holds enums as their names and
 * folders as id/name pairs. A refusal is a RetryException whose retryable flag is set for a
 * too-new version and clear for malformed text, and refusedAsTooNew reads that flag.
 */
package com.raldevex.galleryctrl.data.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

import unnamed.FolderNames;
import unnamed.GallerySettings;
import unnamed.LockTiming;
import unnamed.RetryException;
import unnamed.SortOption;

public class SettingsBackupCodecTest {

    private static BackupFolder folder(long id, String name) {
        BackupFolder folder = new BackupFolder();
        folder.id = id;
        folder.name = name;
        return folder;
    }

    /**
     * Returns the exception's retryable flag. The test fails if parse accepts the text.
     */
    private static boolean refusedAsTooNew(String text) {
        try {
            SettingsBackupCodec.parse(text);
        } catch (RetryException e) {
            return e.retryable;
        }
        fail("parse accepted " + text);
        return false;
    }

    @Test
    public void exportedBackupParsesBackToTheSameSettings() throws RetryException {
        // The hidden ids go in as 30, 10, 20 and the pinned ids as 20, 40, so the assertions below
        // can check ordering.
        GallerySettings settings = new GallerySettings(3, false, SortOption.S8, true, LockTiming.FIVE_MINUTES,
                true, false, new LinkedHashSet<>(Arrays.asList(30L, 10L, 20L)), Arrays.asList(20L, 40L));
        // Names exist only for 10, 20 and 30. The pinned id 40 has none.
        FolderNames folderNames = new FolderNames();
        folderNames.names = new HashMap<>();
        folderNames.names.put(10L, "Camera");
        folderNames.names.put(20L, "Screenshots");
        folderNames.names.put(30L, "Downloads");

        String text = SettingsBackupCodec.export(settings, folderNames, "2026-12-16T10:00:00Z");
        assertTrue(text, text.contains("\"format\":\"galleryctrl-settings\""));
        assertTrue(text, text.contains("\"version\":1"));

        SettingsBackup backup = SettingsBackupCodec.parse(text);
        assertEquals("0.13.0", backup.appVersion);
        assertEquals("2026-12-16T10:00:00Z", backup.createdAt);
        assertEquals(Integer.valueOf(3), backup.columns);
        assertEquals(Boolean.FALSE, backup.onThisDay);
        assertEquals("S8", backup.slideInterval);
        assertEquals(Boolean.TRUE, backup.lockVault);
        assertEquals("FIVE_MINUTES", backup.lockTimeout);
        assertEquals(Boolean.TRUE, backup.hideScreenshots);
        assertEquals(Boolean.FALSE, backup.hideRecents);
        // hidden folders come out sorted by id, pinned ones in their own order; 40 has no name
        List<BackupFolder> hidden = Arrays.asList(folder(10, "Camera"), folder(20, "Screenshots"), folder(30, "Downloads"));
        assertEquals(hidden, backup.hiddenFolders);
        // A folder without a known name comes out with an empty name rather than being dropped.
        assertEquals(Arrays.asList(folder(20, "Screenshots"), folder(40, "")), backup.pinnedFolders);
    }

    @Test
    public void newerVersionIsRefusedAsTooNewEvenWithUnknownKeys() {
        // Version 2 is refused as too new even though an unknown key such as theme is present.
        assertTrue(refusedAsTooNew("{\"format\":\"galleryctrl-settings\",\"version\":2,\"columns\":3,\"theme\":\"dark\"}"));
    }

    @Test
    public void textThatIsNoBackupOfThisAppIsRefusedAsMalformed() {
        // Plain text and a foreign format both count as malformed, not too new.
        assertFalse(refusedAsTooNew("not a backup"));
        assertFalse(refusedAsTooNew("{\"format\":\"other-app-settings\",\"version\":1}"));
        // a folder entry without its required id
        assertFalse(refusedAsTooNew("{\"hiddenFolders\":[{\"name\":\"Camera\"}]}"));
    }
}
