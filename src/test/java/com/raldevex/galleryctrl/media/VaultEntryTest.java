/*
 * Checks VaultEntry's kotlinx.serialization form with Json.Default. An entry encodes to id, name,
 * mime, date, size, width and height in that order and decodes back equal. A record lacking height
 * makes decoding throw MissingFieldException, so every field is required.
 */
package com.raldevex.galleryctrl.media;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class VaultEntryTest {

    private final Json json = Json.Default;
    private final KSerializer serializer = VaultEntry.Companion.serializer();

    @Test
    public void indexRecordReadsBackEqual() {
        VaultEntry entry = new VaultEntry();
        entry.id = "a1";
        entry.name = "beach.jpg";
        entry.mime = "image/jpeg";
        entry.date = 1700000000000L;
        entry.size = 2048L;
        entry.width = 4000;
        entry.height = 3000;

        String text = json.encodeToString(serializer, entry);
        // The expected text pins both key names and key order, so a renamed or reordered property
        // breaks this test.
        assertEquals("{\"id\":\"a1\",\"name\":\"beach.jpg\",\"mime\":\"image/jpeg\",\"date\":1700000000000,"
            + "\"size\":2048,\"width\":4000,\"height\":3000}", text);
        assertEquals(entry, json.decodeFromString(serializer, text));
    }

    @Test(expected = MissingFieldException.class)
    public void recordMissingAFieldIsRefused() {
        // Every key except height is present, so the missing height alone causes the exception.
        json.decodeFromString(serializer, "{\"id\":\"a1\",\"name\":\"beach.jpg\",\"mime\":\"image/jpeg\","
            + "\"date\":1,\"size\":2,\"width\":3}");
    }
}
