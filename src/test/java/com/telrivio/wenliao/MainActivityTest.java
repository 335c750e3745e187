/*
 * Launches MainActivity under Robolectric and checks that UMeng is initialised only once privacy
 * consent is stored in SharedPreferences, and that destroying the activity sets a static analytics
 * flag.
 */
package com.telrivio.wenliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.AnalyticsConstants;

import io.dcloud.feature.internal.sdk.SDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Writes consent under the file and key that SDK.isAgreePrivacy reads; commit is synchronous,
     * so the value is stored before the activity starts.
     */
    private static void recordConsent() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(SDK.PRIVACY_PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(SDK.KEY_AGREED, true).commit();
    }

    /**
     * True if any android.util.Log call under tag, as captured by ShadowLog, had exactly this
     * message.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> msg.equals(item.msg));
    }

    @Test
    public void launchWithConsentInitialisesUMengFromManifest() {
        recordConsent();
        Robolectric.setupActivity(MainActivity.class);

        assertTrue(UMConfigure.getInitStatus());
        assertEquals("your_umeng_appkey", UMConfigure.sAppkey);
        assertEquals("huawei", UMConfigure.sChannel);
    }

    @Test
    public void launchWithoutConsentLeavesUMengAlone() {
        // Nothing is written first, so isAgreePrivacy falls back to its default of false.
        Robolectric.setupActivity(MainActivity.class);

        assertTrue(logged("isAgreePrivacy", "false"));
        assertFalse(logged("initUMeng", "initUMeng"));
    }

    @Test
    public void destroyRunsExitPathAndDestroysActivity() {
        // Set to false first so the final assertion can only pass if the destroy path sets it.
        AnalyticsConstants.SUB_PROCESS_EVENT = false;
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();

        MainActivity activity = controller.destroy().get();

        assertTrue(AnalyticsConstants.SUB_PROCESS_EVENT);
        assertTrue(activity.isDestroyed());
    }
}
