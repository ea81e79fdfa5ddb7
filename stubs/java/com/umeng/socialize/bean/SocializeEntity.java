// Stand-in for the Umeng social SDK's SocializeEntity.
package com.umeng.socialize.bean;

/**
 * Passed to SocializeClientListener when a platform's authorisation is deleted; carries nothing.
 */
public class SocializeEntity {
}
