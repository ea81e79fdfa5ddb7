// Stand-in for the Umeng social SDK's obfuscated entity class com.umeng.socialize.bean.i (SocializeEntity).
package com.umeng.socialize.bean;

/**
 * Passed to SocializeClientListener when a platform's authorisation is deleted; carries nothing.
 */
public class i {
}
