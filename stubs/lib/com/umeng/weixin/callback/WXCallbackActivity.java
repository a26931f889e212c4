// Stand-in for the Umeng WeChat sign-in callback screen: a plain activity.
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
