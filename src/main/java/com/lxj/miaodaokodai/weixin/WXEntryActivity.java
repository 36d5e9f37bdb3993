package com.lxj.miaodaokodai.weixin;

import com.umeng.weixin.a.a_2;

/**
 * All behaviour comes from the superclass. This class adds nothing of its own.
 */
public class WXEntryActivity extends a_2 {
}
