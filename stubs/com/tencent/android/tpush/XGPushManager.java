/* Stand-in for the Tencent XG push library (not served by any registry): a small working replacement written from this app's calls. */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Push service entry: register, unregister, and tell whether an activity was opened from a
 * pushed notification.
 */
public class XGPushManager {

    /** Boolean extra on an activity's intent: true when it was opened by tapping a pushed notification. */
    public static final String EXTRA_NOTIFICATION_CLICKED = "com.tencent.android.tpush.NOTIFICATION_CLICKED";

    /**
     * Binds the account to this device and reports success with the token "token-" + account.
     */
    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        callback.onSuccess("token-" + account, 0);
    }

    /**
     * Unbinds this device; the result (0, success) goes to the app's push receiver.
     */
    public static void unregisterPush(Context context) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_UNREGISTER_RESULT)
                .setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_ERROR_CODE, 0));
    }

    /**
     * Returns a result when the activity's intent came from a pushed notification, else null.
     * The mark is taken off the intent, so each tap is reported once.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent.getBooleanExtra(EXTRA_NOTIFICATION_CLICKED, false)) {
            intent.removeExtra(EXTRA_NOTIFICATION_CLICKED);
            return new XGPushClickedResult();
        }
        return null;
    }
}
