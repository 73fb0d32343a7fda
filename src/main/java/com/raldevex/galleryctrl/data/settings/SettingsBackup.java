package com.raldevex.galleryctrl.data.settings;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Generated;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.StringFormat;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import unnamed.ServiceFactory;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class SettingsBackup {
    public static final Companion Companion = new Companion();
    public static final Lazy[] lazySerializers;
    public String format;
    public int version;
    public String appVersion;
    public String createdAt;
    public Integer columns;
    public Boolean onThisDay;
    public String slideInterval;
    public Boolean lockVault;
    public String lockTimeout;
    public Boolean hideScreenshots;
    public Boolean hideRecents;
    public List hiddenFolders;
    public List pinnedFolders;

    static {
        // only the two folder lists need a lazily built serializer; the other slots stay null
        Lazy[] lazies = new Lazy[13];
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        lazies[11] = LazyKt.lazy(mode, new ServiceFactory((byte) 13));
        lazies[12] = LazyKt.lazy(mode, new ServiceFactory((byte) 14));
        lazySerializers = lazies;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingsBackup)) return false;
        SettingsBackup that = (SettingsBackup) o;
        if (!Intrinsics.areEqual(format, that.format)) return false;
        if (version != that.version) return false;
        if (!Intrinsics.areEqual(appVersion, that.appVersion)) return false;
        if (!Intrinsics.areEqual(createdAt, that.createdAt)) return false;
        if (!Intrinsics.areEqual(columns, that.columns)) return false;
        if (!Intrinsics.areEqual(onThisDay, that.onThisDay)) return false;
        if (!Intrinsics.areEqual(slideInterval, that.slideInterval)) return false;
        if (!Intrinsics.areEqual(lockVault, that.lockVault)) return false;
        if (!Intrinsics.areEqual(lockTimeout, that.lockTimeout)) return false;
        if (!Intrinsics.areEqual(hideScreenshots, that.hideScreenshots)) return false;
        if (!Intrinsics.areEqual(hideRecents, that.hideRecents)) return false;
        if (!Intrinsics.areEqual(hiddenFolders, that.hiddenFolders)) return false;
        if (!Intrinsics.areEqual(pinnedFolders, that.pinnedFolders)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = format.hashCode();
        result = StringFormat.mixIntHash(version, result * 31, 31) + (appVersion == null ? 0 : appVersion.hashCode());
        result = result * 31 + (createdAt == null ? 0 : createdAt.hashCode());
        result = result * 31 + (columns == null ? 0 : columns.hashCode());
        result = result * 31 + (onThisDay == null ? 0 : onThisDay.hashCode());
        result = result * 31 + (slideInterval == null ? 0 : slideInterval.hashCode());
        result = result * 31 + (lockVault == null ? 0 : lockVault.hashCode());
        result = result * 31 + (lockTimeout == null ? 0 : lockTimeout.hashCode());
        result = result * 31 + (hideScreenshots == null ? 0 : hideScreenshots.hashCode());
        result = result * 31 + (hideRecents == null ? 0 : hideRecents.hashCode());
        result = result * 31 + (hiddenFolders == null ? 0 : hiddenFolders.hashCode());
        result = result * 31 + (pinnedFolders == null ? 0 : pinnedFolders.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "SettingsBackup(format=" + format + ", version=" + version + ", appVersion=" + appVersion + ", createdAt=" + createdAt + ", columns=" + columns + ", onThisDay=" + onThisDay + ", slideInterval=" + slideInterval + ", lockVault=" + lockVault + ", lockTimeout=" + lockTimeout + ", hideScreenshots=" + hideScreenshots + ", hideRecents=" + hideRecents + ", hiddenFolders=" + hiddenFolders + ", pinnedFolders=" + pinnedFolders + ")";
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;

        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor elemDesc = new PluginGeneratedSerialDescriptor("com.raldevex.galleryctrl.data.settings.SettingsBackup", INSTANCE, 13);
            elemDesc.addElement("format", true);
            elemDesc.addElement("version", true);
            elemDesc.addElement("appVersion", true);
            elemDesc.addElement("createdAt", true);
            elemDesc.addElement("columns", true);
            elemDesc.addElement("onThisDay", true);
            elemDesc.addElement("slideInterval", true);
            elemDesc.addElement("lockVault", true);
            elemDesc.addElement("lockTimeout", true);
            elemDesc.addElement("hideScreenshots", true);
            elemDesc.addElement("hideRecents", true);
            elemDesc.addElement("hiddenFolders", true);
            elemDesc.addElement("pinnedFolders", true);
            descriptor = elemDesc;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] arr = new KSerializer[13];
            Lazy[] lazyArr = lazySerializers;

            StringSerializer strSer = StringSerializer.INSTANCE;

            arr[0] = strSer;
            arr[1] = IntSerializer.INSTANCE;
            arr[2] = BuiltinSerializersKt.getNullable(strSer);
            arr[3] = BuiltinSerializersKt.getNullable(strSer);
            arr[4] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);

            BooleanSerializer boolSer = BooleanSerializer.INSTANCE;
            arr[5] = BuiltinSerializersKt.getNullable(boolSer);
            arr[6] = BuiltinSerializersKt.getNullable(strSer);
            arr[7] = BuiltinSerializersKt.getNullable(boolSer);
            arr[8] = BuiltinSerializersKt.getNullable(strSer);
            arr[9] = BuiltinSerializersKt.getNullable(boolSer);
            arr[10] = BuiltinSerializersKt.getNullable(boolSer);
            arr[11] = BuiltinSerializersKt.getNullable((KSerializer) lazyArr[11].getValue());
            arr[12] = BuiltinSerializersKt.getNullable((KSerializer) lazyArr[12].getValue());
            return arr;
        }

        @Override
        public final SettingsBackup deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = descriptor;
            CompositeDecoder structure = decoder.beginStructure(serialDesc);
            Lazy[] lazyArr = lazySerializers;

            int mask = 0;

            String format = null;
            int version = 0;
            String appVersion = null;
            String createdAt = null;
            Integer columns = null;
            Boolean onThisDay = null;
            String slideInterval = null;
            Boolean lockVault = null;
            String lockTimeout = null;
            Boolean hideScreenshots = null;
            Boolean hideRecents = null;
            List hiddenFolders = null;
            List pinnedFolders = null;
            boolean reading = true;
            while (reading) {
                int index = structure.decodeElementIndex(serialDesc);

                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        format = structure.decodeStringElement(serialDesc, 0);
                        mask = mask | 1;
                        continue;
                    case 1:
                        version = structure.decodeIntElement(serialDesc, 1);
                        mask = mask | 2;
                        continue;
                    case 2:
                        appVersion = (String) structure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, appVersion);
                        mask = mask | 4;
                        continue;
                    case 3:
                        createdAt = (String) structure.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, createdAt);
                        mask = mask | 8;
                        continue;
                    case 4:
                        columns = (Integer) structure.decodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, columns);
                        mask = mask | 16;
                        continue;
                    case 5:
                        onThisDay = (Boolean) structure.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, onThisDay);
                        mask = mask | 32;
                        continue;
                    case 6:
                        slideInterval = (String) structure.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, slideInterval);
                        mask = mask | 64;
                        continue;
                    case 7:
                        lockVault = (Boolean) structure.decodeNullableSerializableElement(serialDesc, 7, BooleanSerializer.INSTANCE, lockVault);
                        mask = mask | 128;
                        continue;
                    case 8:
                        lockTimeout = (String) structure.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, lockTimeout);
                        mask = mask | 256;
                        continue;
                    case 9:
                        hideScreenshots = (Boolean) structure.decodeNullableSerializableElement(serialDesc, 9, BooleanSerializer.INSTANCE, hideScreenshots);
                        mask = mask | 512;
                        continue;
                    case 10:
                        hideRecents = (Boolean) structure.decodeNullableSerializableElement(serialDesc, 10, BooleanSerializer.INSTANCE, hideRecents);
                        mask = mask | 1024;
                        continue;
                    case 11:
                        hiddenFolders = (List) structure.decodeNullableSerializableElement(serialDesc, 11, (KSerializer) lazyArr[11].getValue(), hiddenFolders);
                        mask = mask | 2048;
                        continue;
                    case 12:
                        pinnedFolders = (List) structure.decodeNullableSerializableElement(serialDesc, 12, (KSerializer) lazyArr[12].getValue(), pinnedFolders);
                        mask = mask | 4096;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            structure.endStructure(serialDesc);

            SettingsBackup instance = new SettingsBackup();


            if ((mask & 1) == 0) {
                instance.format = "galleryctrl-settings";
            } else {
                instance.format = format;
            }


            if ((mask & 2) == 0) {
                instance.version = 1;
            } else {
                instance.version = version;
            }


            if ((mask & 4) == 0) {
                instance.appVersion = null;
            } else {
                instance.appVersion = appVersion;
            }


            if ((mask & 8) == 0) {
                instance.createdAt = null;
            } else {
                instance.createdAt = createdAt;
            }


            if ((mask & 16) == 0) {
                instance.columns = null;
            } else {
                instance.columns = columns;
            }


            if ((mask & 32) == 0) {
                instance.onThisDay = null;
            } else {
                instance.onThisDay = onThisDay;
            }


            if ((mask & 64) == 0) {
                instance.slideInterval = null;
            } else {
                instance.slideInterval = slideInterval;
            }


            if ((mask & 128) == 0) {
                instance.lockVault = null;
            } else {
                instance.lockVault = lockVault;
            }


            if ((mask & 256) == 0) {
                instance.lockTimeout = null;
            } else {
                instance.lockTimeout = lockTimeout;
            }


            if ((mask & 512) == 0) {
                instance.hideScreenshots = null;
            } else {
                instance.hideScreenshots = hideScreenshots;
            }


            if ((mask & 1024) == 0) {
                instance.hideRecents = null;
            } else {
                instance.hideRecents = hideRecents;
            }


            if ((mask & 2048) == 0) {
                instance.hiddenFolders = null;
            } else {
                instance.hiddenFolders = hiddenFolders;
            }


            if ((mask & 4096) == 0) {
                instance.pinnedFolders = null;
            } else {
                instance.pinnedFolders = pinnedFolders;
            }
            return instance;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SettingsBackup value) {
            List pinnedFolders = value.pinnedFolders;
            List hiddenFolders = value.hiddenFolders;
            Boolean hideRecents = value.hideRecents;
            Boolean hideScreenshots = value.hideScreenshots;
            String lockTimeout = value.lockTimeout;
            Boolean lockVault = value.lockVault;
            String slideInterval = value.slideInterval;
            Boolean onThisDay = value.onThisDay;
            Integer columns = value.columns;
            String createdAt = value.createdAt;
            String appVersion = value.appVersion;
            int version = value.version;
            String format = value.format;


            SerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Lazy[] lazyArr = lazySerializers;

            // each element is skipped when it holds its default, unless defaults are encoded
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(format, "galleryctrl-settings")) {
                output.encodeStringElement(serialDesc, 0, format);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 1) || version != 1) {
                output.encodeIntElement(serialDesc, 1, version);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 2) || appVersion != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, appVersion);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 3) || createdAt != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, createdAt);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 4) || columns != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, IntSerializer.INSTANCE, columns);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 5) || onThisDay != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, onThisDay);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 6) || slideInterval != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, slideInterval);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 7) || lockVault != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, BooleanSerializer.INSTANCE, lockVault);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 8) || lockTimeout != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, lockTimeout);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 9) || hideScreenshots != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, BooleanSerializer.INSTANCE, hideScreenshots);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 10) || hideRecents != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, BooleanSerializer.INSTANCE, hideRecents);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 11) || hiddenFolders != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, (KSerializer) lazyArr[11].getValue(), hiddenFolders);
            }

            if (output.shouldEncodeElementDefault(serialDesc, 12) || pinnedFolders != null) {
                output.encodeNullableSerializableElement(serialDesc, 12, (KSerializer) lazyArr[12].getValue(), pinnedFolders);
            }

            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SettingsBackup) o);
        }
    }
}
