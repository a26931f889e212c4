/*
 * Adds no members; all behaviour is inherited from WXCallbackActivity.
 */
package com.pridatec.anticorrosive.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
