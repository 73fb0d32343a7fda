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
        List wanted;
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
            String videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString();
            if (uri.startsWith(videoUri)) {
                type = "video/*";
            } else {
                String imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
                if (uri.startsWith(imageUri)) {
                    type = "image/*";
                }
            }
        }
        String[] extraTypes = intent != null ? intent.getStringArrayExtra("android.intent.extra.MIME_TYPES") : null;
        List requested;
        // The MIME_TYPES extra is used only after blank entries are dropped; if the extra is
        // missing, requested becomes the empty list.
        if (extraTypes != null) {
            ArrayList nonBlank = new ArrayList<>();
            for (String mimeType : extraTypes) {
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
            wanted = type != null ? KotlinUtils.singletonListOf(type) : EmptyList.INSTANCE;
        } else {
            wanted = requested;
        }
        ArrayList normalizedTypes = new ArrayList(CollectionUtils.sizeOrDefault(wanted, 10));
        for (Object entry : wanted) {
            // Trims and lowercases each entry, then cuts it at the first ';'. For example, "
            // Image/JPEG; q=1" becomes "image/jpeg".
            String s = StringUtils.trim((String) entry).toString().toLowerCase(Locale.ROOT);
            // Drop MIME parameters such as ";charset=..."
            String normalized = StringUtils.trim(StringUtils.substringBefore(s, ';')).toString();
            // Maps the directory-style cursor types onto the matching wildcard types.
            if (KotlinUtils.areEqual(normalized, "vnd.android.cursor.dir/image")) {
                normalized = "image/*";
            } else if (KotlinUtils.areEqual(normalized, "vnd.android.cursor.dir/video")) {
                normalized = "video/*";
            }
            normalizedTypes.add(normalized);
        }
        ArrayList usableTypes = new ArrayList();
        for (Object entry : normalizedTypes) {
            // Drops entries that become empty after normalization, such as one that was just ";x".
            if (((String) entry).length() > 0) {
                usableTypes.add(entry);
            }
        }
        // If nothing usable is left, it falls back to offering both images and videos.
        request.mimeTypes = usableTypes.isEmpty() ? KotlinUtils.listOf(new String[]{"image/*", "video/*"}) : usableTypes;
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
