package com.quanelia.dev.brainmath.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PromoteUtils {

    private PromoteUtils() {
    }

    /**
     * Opens this app's page in the store app.
     */
    public static void rateUs(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
