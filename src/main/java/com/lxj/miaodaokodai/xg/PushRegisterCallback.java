package com.lxj.miaodaokodai.xg;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Registration outcomes are only logged. On success, o carries the device token.
 */
final class PushRegisterCallback implements XGIOperateCallback {
    @Override
    public void onSuccess(Object o, int i) {
        Log.e("test", "注册成功，设备token为：" + o);

    }

    @Override
    public void onFail(Object o, int i, String s) {
        Log.e("test", "注册失败，错误码：" + i + ",错误信息：" + s);

    }
}
