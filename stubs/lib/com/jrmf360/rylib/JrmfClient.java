// Stand-in for the jrmf wallet service: the wallet is not offered here.
package com.jrmf360.rylib;

import android.app.Activity;
import android.widget.Toast;

public class JrmfClient {
    public static void intentWallet(Activity activity) {
        Toast.makeText(activity, "钱包服务暂不可用", Toast.LENGTH_SHORT).show();
    }
}
