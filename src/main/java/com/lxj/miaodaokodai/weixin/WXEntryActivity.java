/*
 * Adds no behaviour; all handling is inherited from the Umeng WeChat callback activity.
 */
package com.lxj.miaodaokodai.weixin;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
