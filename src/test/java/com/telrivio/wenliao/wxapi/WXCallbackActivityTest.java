/*
 * Sends WeChat login and pay responses through the OpenSDK's MMessageActV2 as WeChat would, takes
 * the intent that Robolectric records instead of starting it, and checks which callback activity
 * it names. Each callback is then started, must finish in onCreate, and must have logged the
 * parsed response under AbsWXCallbackActivity.TAG, which handedOn reads back.
 */
package com.telrivio.wenliao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackActivityTest {

    /** Sends resp the way WeChat does and returns the intent that reached the app. */
    private static Intent sendFromWeChat(BaseResp resp, String targetClassName) {
        Bundle bundle = new Bundle();
        // Writes the response's type and errCode into the bundle that the receiving activity
        // parses.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.telrivio.wenliao";
        // With null, the login test expects WXEntryActivity, so the send falls back to that class
        // in the target package.
        args.targetClassName = targetClassName;
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        args.bundle = bundle;
        // Under Robolectric the started activity is only recorded, so the next line fetches its
        // intent from the shadow application.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> handedOn() {
        return ShadowLog.getLogsForTag(AbsWXCallbackActivity.TAG).stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    private static void startAndCheckFinished(Class<? extends Activity> activityClass, Intent intent) {
        // isFinishing is true because AbsWXCallbackActivity.onCreate calls finish after
        // handleIntent, whatever the intent held.
        assertTrue(Robolectric.buildActivity(activityClass, intent).setup().get().isFinishing());
    }

    @Test
    public void loginResultReachesWXEntryActivityAndIsHandedOn() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Intent intent = sendFromWeChat(resp, null);

        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        startAndCheckFinished(WXEntryActivity.class, intent);
        // type=1 is what SendAuth.Resp.getType returns, and -2 is ERR_USER_CANCEL as set above.
        assertEquals(List.of("onResp type=1 errCode=-2"), handedOn());
    }

    @Test
    public void payResultReachesWXPayEntryActivityAndIsHandedOn() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Intent intent = sendFromWeChat(resp, WXPayEntryActivity.class.getName());

        assertEquals(WXPayEntryActivity.class.getName(), intent.getComponent().getClassName());
        startAndCheckFinished(WXPayEntryActivity.class, intent);
        assertEquals(List.of("onResp type=5 errCode=0"), handedOn());
    }

    @Test
    public void intentNotFromWeChatIsHandedNowhereAndActivityStillFinishes() {
        // A bare intent carries no WeChat response, so onResp never runs and nothing is logged,
        // yet finish still runs.
        startAndCheckFinished(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        assertTrue(handedOn().isEmpty());
    }
}
