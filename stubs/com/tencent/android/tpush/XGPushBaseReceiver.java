/* Stand-in for the Tencent XG push library (not served by any registry): a small working replacement written from this app's calls. */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Push receiver base: turns the push broadcasts below into the callbacks the app implements.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    /** A notification was shown; extras EXTRA_TITLE and EXTRA_CONTENT. */
    public static final String ACTION_NOTIFICATION_SHOWED = "com.tencent.android.tpush.action.NOTIFICATION_SHOWED";
    /** A pass-through text message arrived; extra EXTRA_TITLE. */
    public static final String ACTION_TEXT_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    /** Result of XGPushManager.unregisterPush; extra EXTRA_ERROR_CODE (0 = success). */
    public static final String ACTION_UNREGISTER_RESULT = "com.tencent.android.tpush.action.UNREGISTER_RESULT";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_ERROR_CODE = "errorCode";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NOTIFICATION_SHOWED.equals(action)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(intent.getStringExtra(EXTRA_CONTENT)));
        } else if (ACTION_TEXT_MESSAGE.equals(action)) {
            onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(EXTRA_TITLE)));
        } else if (ACTION_UNREGISTER_RESULT.equals(action)) {
            onUnregisterResult(context, intent.getIntExtra(EXTRA_ERROR_CODE, 0));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
