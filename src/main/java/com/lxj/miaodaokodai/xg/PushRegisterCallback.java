package com.lxj.miaodaokodai.xg;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

/**
 * Registration outcomes are only logged. On success, data carries the device token.
 */
final class PushRegisterCallback implements XGIOperateCallback {
    @Override
    public void onSuccess(Object data, int flag) {
        Log.e("test", "注册成功，设备token为：" + data);

    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Log.e("test", "注册失败，错误码：" + errCode + ",错误信息：" + msg);

    }
}
