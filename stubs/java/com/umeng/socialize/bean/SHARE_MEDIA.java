// Stand-in for the Umeng social SDK's SHARE_MEDIA platform enum (only the platforms the app signs in with).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
