/*
 * WeChat payment callback activity; all behaviour comes from the DCloud base class.
 */
package com.telrivio.wenliao.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
