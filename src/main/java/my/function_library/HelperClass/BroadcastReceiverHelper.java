/*
 * A shared instance, obtained through getSington, sends a broadcast whose Intent carries only an
 * action string.
 */
package my.function_library.HelperClass;

import android.content.Context;
import android.content.Intent;

/**
 * <p>Title: BroadcastReceiverHelper.java</p>
 * <p>Description: 广播辅助类</p>
 */
public class BroadcastReceiverHelper {

    private BroadcastReceiverHelper() {

    }

    private static BroadcastReceiverHelper mBroadcastReceiverHelper;

    public static BroadcastReceiverHelper getSington() {
        if (mBroadcastReceiverHelper == null)
            mBroadcastReceiverHelper = new BroadcastReceiverHelper();
        return mBroadcastReceiverHelper;
    }

    /**
     * 发送广播
     *
     * @param context 上下文
     * @param action  广播的action
     */
    public void sendBroadcast(Context context, String action) {
        // No extras, data or package are set, so delivery depends only on receivers whose filters
        // match the action.
        Intent intent = new Intent(action);
        context.sendBroadcast(intent);
    }
}
