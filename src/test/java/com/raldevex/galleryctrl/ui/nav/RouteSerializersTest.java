/*
 * Checks navigation route serializers with Json.Default. AlbumRoute leaves out fields that hold
 * their defaults, so albumId 0 and an empty title write only kind, and kind itself is required.
 * For each object route, the serializer's serial name must equal the class name, and a round trip
 * must return the very same singleton.
 */
package com.raldevex.galleryctrl.ui.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;

public class RouteSerializersTest {

    private final Json json = Json.Default;

    @Test
    public void albumRouteWithDefaultsIsWrittenAsItsKindAloneAndReadsBackEqual() {
        KSerializer serializer = AlbumRoute.Companion.serializer();
        AlbumRoute route = new AlbumRoute("album", 0L, "");

        String text = json.encodeToString(serializer, route);
        // Json.Default does not encode default values, so only kind remains.
        assertEquals("{\"kind\":\"album\"}", text);
        assertEquals(route, json.decodeFromString(serializer, text));

        AlbumRoute full = new AlbumRoute("folder", 42L, "Trips");
        // Non-default values are written and read back.
        assertEquals(full, json.decodeFromString(serializer, json.encodeToString(serializer, full)));
    }

    @Test(expected = MissingFieldException.class)
    public void albumRouteWithoutKindIsRefused() {
        // albumId and title are present, but missing kind still fails.
        json.decodeFromString(AlbumRoute.Companion.serializer(), "{\"albumId\":7,\"title\":\"Trips\"}");
    }

    @Test
    public void everyObjectRouteSerializerRestoresItsInstance() {
        Object[] routes = {AlbumsRoute.INSTANCE, DuplicatesRoute.INSTANCE, OnThisDayRoute.INSTANCE,
            PhotosRoute.INSTANCE, SearchRoute.INSTANCE, SettingsRoute.INSTANCE, StorageRoute.INSTANCE,
            VaultRoute.INSTANCE, ViewerRoute.INSTANCE};
        // Routes and serializers are paired by index, so a new route needs an entry at the same
        // position in both arrays.
        KSerializer[] serializers = {AlbumsRoute.INSTANCE.serializer(), DuplicatesRoute.INSTANCE.serializer(),
            OnThisDayRoute.INSTANCE.serializer(), PhotosRoute.INSTANCE.serializer(), SearchRoute.INSTANCE.serializer(),
            SettingsRoute.INSTANCE.serializer(), StorageRoute.INSTANCE.serializer(), VaultRoute.INSTANCE.serializer(),
            ViewerRoute.INSTANCE.serializer()};
        for (int i = 0; i < routes.length; i++) {
            assertEquals(routes[i].getClass().getName(), serializers[i].getDescriptor().getSerialName());
            // assertSame proves decoding returns the INSTANCE itself, not a new object.
            assertSame(routes[i], json.decodeFromString(serializers[i], json.encodeToString(serializers[i], routes[i])));
        }
    }
}
