/*
 * Stand-in for the hybrid-app runtime's WeChat Pay callback activity (io.dcloud), which no
 * registry serves. Pay results are parsed and handed on as the login and share ones are.
 */
package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
