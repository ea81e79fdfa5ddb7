// Stand-in for the Umeng social SDK's UMSocialService: sign-in accounts come from system properties, no platform is contacted.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

/**
 * A platform has an account when the system properties umeng.&lt;qq|weixin|sina&gt;.openid and
 * .screen_name are both set; sign-in completes with that account and is cancelled without one.
 */
public class UMSocialService {

    UMSocialService() {
    }

    /** Signs in to the platform. */
    public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
        // Every callback runs before this method returns. The real SDK answers later, once the
        // platform's sign-in finishes.
        listener.onStart(platform);
        Map<String, Object> account = account(platform);
        if (account == null) {
            listener.onCancel(platform);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("openid", (String) account.get("openid"));
        bundle.putString("screen_name", (String) account.get("screen_name"));
        listener.onComplete(bundle, platform);
    }

    /** The signed-in account's openid and screen_name. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
        listener.onStart();
        Map<String, Object> account = account(platform);
        listener.onComplete(account != null ? 200 : 400, account);
    }

    /** Forgets the platform's sign-in. */
    public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
        listener.onStart();
        listener.onComplete(200, new SocializeEntity());
    }

    private Map<String, Object> account(SHARE_MEDIA platform) {
        String key = "umeng." + platform.name().toLowerCase() + ".";
        String openid = System.getProperty(key + "openid");
        String screenName = System.getProperty(key + "screen_name");
        if (openid == null || screenName == null) {
            return null;
        }
        Map<String, Object> account = new HashMap<String, Object>();
        account.put("openid", openid);
        account.put("screen_name", screenName);
        return account;
    }
}
