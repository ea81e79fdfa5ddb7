// Stand-in for the Umeng social SDK's SocializeListeners, with its obfuscated callback names a/b.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.i;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    /** Sign-in: a(platform) started, a(e, platform) failed, a(bundle, platform) done, b(platform) cancelled. */
    public interface UMAuthListener {
        void a(SHARE_MEDIA platform);

        void a(SocializeException e, SHARE_MEDIA platform);

        void a(Bundle value, SHARE_MEDIA platform);

        void b(SHARE_MEDIA platform);
    }

    /** Platform user info: a() started, a(status, info) done (status 200 on success). */
    public interface UMDataListener {
        void a();

        void a(int status, Map<String, Object> info);
    }

    /** Client calls such as deleting a sign-in: a() started, a(status, entity) done. */
    public interface SocializeClientListener {
        void a();

        void a(int status, i entity);
    }
}
