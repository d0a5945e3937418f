/*
 * Starts the app-version check service when the device reports a network connection. Otherwise it
 * posts a "network not on" text to the application's message target. Any exception thrown while
 * checking or starting is posted to that same target as msg.obj rather than as text.
 */
package service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.MyApplicationHelper;

/**
 * 服务请求
 */

public class ServiceManager {

    //启动服务
    public static void StartService() {
        try {
            if (!HelperManager.getDownNetWorkHelper().isNetworkConnected())//判断当前网络
            {
                Message msg = MyApplicationHelper.getMessage();
                Bundle data = new Bundle();
                data.putString("msg", "当前网络未开启!");
                msg.setData(data);
                msg.sendToTarget();
            } else {
                // Android 5 and later start services only by an explicit intent.
                Intent selft = new Intent(UpdateAppService.StartAction).setClass(MyApplicationHelper.getMyApplicationHelper(), UpdateAppService.class);
                HelperManager.getServiceHelper().startService(selft);
            }
        } catch (Exception e) {
            // The failure path sends the exception object itself, so the receiver gets obj set and
            // no "msg" bundle entry.
            Message msg = MyApplicationHelper.getMessage();
            msg.obj = e;
            msg.sendToTarget();
        }
    }
}
