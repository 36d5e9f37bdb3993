/* Stand-in for the UMeng share library (not served by any registry): a small working replacement written from this app's calls. */
package com.umeng.socialize.bean;

/**
 * Share platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
