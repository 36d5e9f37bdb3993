/*
 * Receives XG push events. Only a shown notification triggers real work: its content is
 * rebroadcast locally to MainActivity. Other callbacks log or do nothing. The static helpers bind
 * this device to an account, with PushRegisterCallback logging the outcome, or drop the
 * registration.
 */
package com.lxj.miaodaokodai.xg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lxj.miaodaokodai.ui.activity.MainActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class MyXGPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
    }

    // 消息透传
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Pass-through messages are only logged; nothing else reads them.
        Log.e("test", "----**----------"+message.getTitle());
    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
    }

    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult message) {
        Log.e("test", "--------onNotifactionShowedResult--"+message.getContent());
        //            本地广播
                    if (MainActivity.localBroadcastManager != null && MainActivity.isVisible) {
                        // Receivers must register for this exact action string and read the
                        // content from the "msg" extra.
                        MainActivity.localBroadcastManager.sendBroadcast(new Intent("XG推送").putExtra("msg", message.getContent()));
                    }

    }

    /**
     * 注册设备
     */
    public static void registerDevice(Context context, String account) {
        Log.e("test", "------------信鸽开始注册");

        // Registration is asynchronous; the result reaches PushRegisterCallback, not the caller.
        XGPushManager.registerPush(context, account, new PushRegisterCallback());
    }

    /**
     * 解除注册
     * @param context
     */
    public static void unregisterDevice(Context context) {
        XGPushManager.unregisterPush(context);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // An error code of 0 means the unregistration succeeded.
        if(errorCode==0){
            Log.e("test", "---------反注册成功");
        }else {
            Log.e("test", "---------反注册失败");
        }
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {

    }
}
