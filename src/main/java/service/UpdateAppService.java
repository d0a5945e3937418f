/*
 * A background service that asks the server for the newest app version and offers an update when
 * that version is newer. onHandleIntent builds the request from the configured server address plus
 * a version path and posts the stored token. The reply goes to Version_Success, which parses the
 * version list and compares its first row with the installed version code. When the server's code
 * is higher, it shows a dialog over whichever activity is current, and the dialog's OK button
 * opens the download URL. The lifecycle overrides only call super.
 */
package service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.example.lin.thothnursing.R;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;

import model.Ns_App_Version;

import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.Model.CustormDialog;
import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultSuccessListener;

/**
 * 检查应用版本更新的服务
 */
public class UpdateAppService extends IntentService {
    /**
     * Holds the update dialog most recently shown; each newer-version reply replaces it with a
     * fresh dialog.
     */
    private CustormDialog mCustormDialog1;

    /**
     * ServiceManager sets this action on the explicit intent it uses to start this service.
     */
    public final static String StartAction = "thoth.nursing.updateapp";
    private String DownLoadAppAction = "thoth.nursing.downloadapp";

    public UpdateAppService() {
        // IntentService uses this name for its worker thread.
        super("UpdateAppService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The base server address is stored in app config under a key taken from a string
        // resource; the version endpoint path is appended to it.
        String server_url = HelperManager.getAppConfigHelper().getDataString(getResources().getString(R.string.server_url), "") + getResources().getString(R.string.getversion);
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", HelperManager.getAppConfigHelper().getDataString("token", ""));
        // The reply is handled by Version_Success; request errors go to a DefaultErrorListener at
        // service level instead.
        HelperManager.getDownNetWorkHelper().postString(server_url, parms, Version_Success, new DefaultErrorListener(DefaultErrorListener.ErrorLevel.SERVICE));
    }
    DownNetWorkHelper.SuccessListener<String> Version_Success = new DownNetWorkHelper.SuccessListener<String>() {
        @Override
        public void onResponse(String response) {

            // getJsonObjectRules yields null for a reply it does not accept, and in that case
            // nothing further happens.
            JsonObject mObject = DefaultSuccessListener.getJsonObjectRules(response);
            if (mObject != null) {
                Type listType = new TypeToken<LinkedList<Ns_App_Version>>() {
                }.getType();
                // The "data" member is parsed as a version list; only its first row is compared,
                // and an empty or missing list ends the check.
                LinkedList<Ns_App_Version> rows = HelperManager.getEntityHelper().toListEntity(mObject.get("data"), listType);
                if (rows != null && rows.size() > 0) {
                    final Ns_App_Version item = rows.getFirst();
                    PackageInfo pi = HelperManager.getAppConfigHelper().getAppPackageInfo();
                    String cur_vername = "";
                    // If package info cannot be read, the installed code counts as 1. So a server
                    // VERCODE of 5 gives 5 > 1 and the dialog still appears.
                    int cur_vercode = 1;
                    if (pi != null) {
                        cur_vername = pi.versionName;
                        cur_vercode = pi.versionCode;
                    }

                    // The comparison is strictly greater: equal codes, such as 3 against 3, show
                    // nothing.
                    if (item.VERCODE > cur_vercode) {
                        // The dialog is built on the activity that is current when the reply
                        // arrives, not on the one that started the service.
                        mCustormDialog1 = new CustormDialog(HelperManager.getActivityManager().currentActivity(), "系统提示", "", false, R.layout.confimdialog_updateapp, R.style.CustormDialog_Mask);
                        mCustormDialog1.show();
                        mCustormDialog1.setTextViewText(R.id.Title_TextView, "护理" + item.VERNAME + "版本更新说明");
                        mCustormDialog1.setTextViewText(R.id.Content_TextView, item.REMARKS);
                        mCustormDialog1.setViewClickListener(R.id.Ok_Button, new View.OnClickListener() {

                            public void onClick(View v) {
                                // OK passes DOWNLOAD_URL to startUrl with the current activity;
                                // this handler does not dismiss the dialog.
                                HelperManager.getStartContentHelper().startUrl(item.DOWNLOAD_URL, HelperManager.getActivityManager().currentActivity());
                            }
                        });
                    }
                }
            }
        }
    };
}
