/*
 * Starts the analytics SDK from an entry activity that extends PandoraEntry, but only once the
 * user has agreed to the privacy terms. onCreate runs the parent setup and then the privacy check.
 * When the agreement holds, initUMeng reads the app key and channel from manifest meta-data and
 * calls preInit before init. onDestroy reports the process kill to the analytics agent before the
 * parent teardown.
 */
package com.telrivio.wenliao;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.dcloud.PandoraEntry;
import io.dcloud.feature.internal.sdk.SDK;

public class MainActivity extends PandoraEntry {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Parent setup runs first, so the activity is fully created before the SDK inspects the
        // application.
        super.onCreate(savedInstanceState);
        checkPrivacyAgreement();
    }

    private void checkPrivacyAgreement() {
        // Any exception from the privacy lookup is printed and swallowed, so the activity still
        // opens without analytics.
        try {
            if (SDK.isAgreePrivacy(this.getApplication())) {
                Log.e("isAgreePrivacy", "true");
                initUMeng();
            } else {
                Log.e("isAgreePrivacy", "false");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUMeng() {
        Log.e("initUMeng", "initUMeng");
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            // With no meta-data bundle, initialization is skipped entirely; a missing key instead
            // yields a null string from getString.
            if (info.metaData != null) {
                String appKey = info.metaData.getString("UMENG_APPKEY");
                String channel = info.metaData.getString("UMENG_CHANNEL");

                /**
                 * 设置组件化的Log开关
                 * 参数: boolean 默认为false，如需查看LOG设置为true
                 */
                UMConfigure.setLogEnabled(true);
                /**
                 * 预初始化
                 * 参数1:上下文，必须的参数，不然用不了sdk里面的一些功能
                 * 参数2:【友盟+】 AppKey，友盟用户在通过友盟后台申请的应用appkey
                 * 参数3:【友盟+】 Channel，友盟+渠道名称，即应用分发渠道，用以标记不同的应用下载来源。
                 */
                UMConfigure.preInit(this, appKey, channel);
                /**
                 * 初始化
                 * 参数1:上下文，必须的参数，不然用不了
                 * 参数2:【友盟+】 appkey
                 * 参数3:【友盟+】 Channel
                 * 参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机；UMConfigure.DEVICE_TYPE_BOX为盒子；UMConfigure.DEVICE_TYPE_PAD 为pad。
                 * 参数5:Push推送业务的secret 填充Umeng Message Secret对应信息
                 */
                UMConfigure.init(this, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");

            }

        } catch (PackageManager.NameNotFoundException e) {
            // Only a failed lookup of the app's own package lands here, and analytics then stays
            // uninitialized.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Errors are caught here so super.onDestroy is still reached.
        try {
            MobclickAgent.onKillProcess(this);
            UMConfigure.setProcessEvent(true);
            saveCustomData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void saveCustomData() {
        SharedPreferences preferences = this.getSharedPreferences("app_data", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.apply();
    }
}
