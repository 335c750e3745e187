/*
 * Stand-in for the hybrid-app runtime's SDK (io.dcloud), which no registry serves. Only the
 * consent check that the app calls: it reads what the runtime's privacy dialog records.
 */
package io.dcloud.feature.internal.sdk;

import android.app.Application;
import android.content.Context;

public class SDK {
    /** SharedPreferences file and key under which the privacy dialog records consent. */
    public static final String PRIVACY_PREFS = "dcloud_privacy";
    public static final String KEY_AGREED = "agreed";

    public static boolean isAgreePrivacy(Application application) {
        return application.getSharedPreferences(PRIVACY_PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_AGREED, false);
    }
}
