/*
 * Field-less navigation target published as INSTANCE. equals holds for any SettingsRoute, since
 * the implicit constructor can create others, and hashCode returns a constant so it agrees with
 * equals. serializer() returns the KSerializer inside lazySerializer.
 */
package com.raldevex.galleryctrl.ui.nav;

import kotlinx.serialization.KSerializer;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.ServiceFactory;
import kotlinx.serialization.Serializable;

@Serializable
public final class SettingsRoute {

    public static final SettingsRoute INSTANCE = new SettingsRoute();

    /**
     * A Lazy around a ServiceFactory with this class's byte, created at class
     * initialization; serializer() reads and casts it.
     */
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory((byte) 15));

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof SettingsRoute;
    }

    @Override
    public final int hashCode() {
        return 1295955306;
    }

    public final KSerializer serializer() {
        return (KSerializer)SettingsRoute.lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "SettingsRoute";
    }
}
