/*
 * Hosts the main gallery screen: it enables edge-to-edge drawing, sets MainContent with the app
 * dependencies as its UI, and responds to the SHOW_PHOTOS action by writing 0 into the container's
 * sortState. That action is handled on a fresh launch and again each time a new intent arrives.
 */
package com.raldevex.galleryctrl;

import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityContent;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.ContentLambda;
import unnamed.EdgeToEdge;
import unnamed.Extensions;
import unnamed.KotlinUtils;
import unnamed.MainActivityCompanion;
import unnamed.MainContent;
import unnamed.MutableState;

public final class MainActivity extends BaseActivity {
    public static final MainActivityCompanion Companion = new MainActivityCompanion();

    /**
     * Any other action, or a null intent, leaves sortState unchanged.
     */
    public final void handleIntent(Intent intent) {
        if (KotlinUtils.areEqual(intent != null ? intent.getAction() : null, "com.raldevex.galleryctrl.SHOW_PHOTOS")) {
            MutableState sortState = Extensions.dependencies(this).sortState;
            sortState.updateState(null, 0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // Skipped when the activity is recreated from saved state, so an old SHOW_PHOTOS intent
        // does not reset sortState a second time.
        if (bundle == null) {
            handleIntent(getIntent());
        }
        AppContainer dependencies = Extensions.dependencies(this);
        MainContent content = new MainContent((byte) 19);
        content.activity = this;
        content.dependencies = dependencies;
        ActivityContent.setContent(this, new ContentLambda(-1277929869, true, content));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it and not the one that first
        // launched the activity.
        setIntent(intent);
        handleIntent(intent);
    }
}
