/*
 * WeChat login callback activity; all behaviour comes from the DCloud base class.
 */
package com.telrivio.wenliao.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
