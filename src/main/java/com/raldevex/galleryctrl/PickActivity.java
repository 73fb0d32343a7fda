/*
 * Handles a request to pick media. It works out which MIME types are wanted, normalizes them into
 * a PickRequest, and shows PickContent with that request and an allow-multiple flag. It sets a
 * result of 0 first, so leaving without choosing anything reports the same value as
 * RESULT_CANCELED.
 */
package com.raldevex.galleryctrl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;
import unnamed.ActivityContent;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.CollectionUtils;
import unnamed.ContentLambda;
import unnamed.EdgeToEdge;
import unnamed.Extensions;
import unnamed.KotlinUtils;
import unnamed.PickContent;
import unnamed.PickRequest;
import unnamed.StringUtils;

public final class PickActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        List listOf;
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        Intent intent = getIntent();
        String type = intent != null ? intent.getType() : null;
        if (type == null) {
            Uri data;
            String uri = (intent != null && (data = intent.getData()) != null) ? data.toString() : null;
            if (uri == null) {
                uri = "";
            }
            String uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString();
            if (uri.startsWith(uri2)) {
                type = "video/*";
            } else {
                String uri3 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
                if (uri.startsWith(uri3)) {
                    type = "image/*";
                }
            }
        }
        String[] stringArrayExtra = intent != null ? intent.getStringArrayExtra("android.intent.extra.MIME_TYPES") : null;
        List requested;
        // The MIME_TYPES extra is used only after blank entries are dropped; if the extra is
        // missing, requested becomes the empty list.
        if (stringArrayExtra != null) {
            ArrayList nonBlank = new ArrayList<>();
            for (String mimeType : stringArrayExtra) {
                if (!StringUtils.isBlank(mimeType)) {
                    nonBlank.add(mimeType);
                }
            }
            requested = nonBlank;
        } else {
            requested = null;
        }
        PickRequest request = new PickRequest();
        if (requested == null) {
            requested = EmptyList.INSTANCE;
        }
        // A non-empty extra list takes priority over the intent type, which is used only when the
        // list is empty.
        if (requested.isEmpty()) {
            listOf = type != null ? KotlinUtils.singletonListOf(type) : EmptyList.INSTANCE;
        } else {
            listOf = requested;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(listOf, 10));
        for (Object obj : listOf) {
            // Trims and lowercases each entry, then cuts it at the first ';'. For example, "
            // Image/JPEG; q=1" becomes "image/jpeg".
            String s = StringUtils.trim((String) obj).toString().toLowerCase(Locale.ROOT);
            // Drop MIME parameters such as ";charset=..."
            String normalized = StringUtils.trim(StringUtils.substringBefore(s, ';')).toString();
            // Maps the directory-style cursor types onto the matching wildcard types.
            if (KotlinUtils.areEqual(normalized, "vnd.android.cursor.dir/image")) {
                normalized = "image/*";
            } else if (KotlinUtils.areEqual(normalized, "vnd.android.cursor.dir/video")) {
                normalized = "video/*";
            }
            arrayList.add(normalized);
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            // Drops entries that become empty after normalization, such as one that was just ";x".
            if (((String) obj2).length() > 0) {
                arrayList2.add(obj2);
            }
        }
        // If nothing usable is left, it falls back to offering both images and videos.
        request.mimeTypes = arrayList2.isEmpty() ? KotlinUtils.listOf(new String[]{"image/*", "video/*"}) : arrayList2;
        // Multiple selection is allowed only for GET_CONTENT requests that also set ALLOW_MULTIPLE
        // to true.
        boolean allowMultiple = KotlinUtils.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.GET_CONTENT") && intent.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        setResult(RESULT_CANCELED);
        AppContainer dependencies = Extensions.dependencies(this);
        PickContent content = new PickContent((byte) 2);
        content.activity = this;
        content.dependencies = dependencies;
        content.request = request;
        content.allowMultiple = allowMultiple;
        ActivityContent.setContent(this, new ContentLambda(789483995, true, content));
    }
}
