// Stand-in for the Umeng social SDK's SocializeListeners.
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    /** Sign-in: started, failed, done, cancelled. */
    public interface UMAuthListener {
        void onStart(SHARE_MEDIA platform);

        void onError(SocializeException e, SHARE_MEDIA platform);

        void onComplete(Bundle value, SHARE_MEDIA platform);

        void onCancel(SHARE_MEDIA platform);
    }

    /** Platform user info: started, done (status 200 on success). */
    public interface UMDataListener {
        void onStart();

        void onComplete(int status, Map<String, Object> info);
    }

    /** Client calls such as deleting a sign-in: started, done. */
    public interface SocializeClientListener {
        void onStart();

        void onComplete(int status, SocializeEntity entity);
    }
}
