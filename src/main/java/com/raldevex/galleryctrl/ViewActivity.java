package com.raldevex.galleryctrl;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.ActivityContent;
import kotlin.Result.Failure;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.ContentLambda;
import unnamed.EdgeToEdge;
import unnamed.Extensions;
import unnamed.KotlinUtils;
import unnamed.ResultUtils;
import unnamed.ViewerContent;

public final class ViewActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        Intent intent = getIntent();
        Uri data = intent != null ? intent.getData() : null;
        // Only the content scheme is accepted; file, http, or a missing URI all go to finish().
        if (data != null && KotlinUtils.areEqual(data.getScheme(), "content")) {
            String type = getIntent().getType();
            // Asks the content resolver only when the intent does not supply a type itself.
            if (type == null) {
                Object resolved;
                try {
                    resolved = getContentResolver().getType(data);
                } catch (Throwable e) {
                    // A failed lookup is kept as a failure value rather than thrown.
                    resolved = ResultUtils.createFailure(e);
                }
                // A failure becomes a null type, so the viewer still opens without knowing the
                // MIME type.
                type = (String) (!(resolved instanceof Failure) ? resolved : null);
            }
            AppContainer dependencies = Extensions.dependencies(this);
            ViewerContent content = new ViewerContent((byte) 4);
            content.activity = this;
            content.dependencies = dependencies;
            content.uri = data;
            content.type = type;
            ActivityContent.setContent(this, new ContentLambda(-2001385513, true, content));
        } else {
            finish();
        }
    }
}
