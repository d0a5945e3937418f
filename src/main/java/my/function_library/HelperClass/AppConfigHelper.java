/*
 * Stores app settings as string and string-set pairs in one SharedPreferences file named after the
 * application's package, passing every read and write to FileHelper. It also reports package
 * version, device id, MAC address and model. getSington builds a single instance on first use, and
 * the constructor reads the package name from MyApplicationHelper, so that helper must be ready
 * before the first call. Writes and removals pass MODE_APPEND, while reads, create and clear pass
 * MODE_PRIVATE.
 */
package my.function_library.HelperClass;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Set;

public class AppConfigHelper {
    private static AppConfigHelper mAppConfigHelper = null;

    /**
     * SharedPreferences file name, set once in the constructor to the package name, so stored
     * settings are kept per application package.
     */
    private String filename = null;

    private AppConfigHelper() {
        filename = MyApplicationHelper.getMyApplicationHelper().getApplicationInfo().packageName;
    }

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static AppConfigHelper getSington() {
        if (mAppConfigHelper == null) {
            mAppConfigHelper = new AppConfigHelper();
        }
        return mAppConfigHelper;
    }

    /**
     * 第一次运行调用一次
     */
    public boolean create() {
        // Makes the same FileHelper write call as putData, but with MODE_PRIVATE and null in place
        // of the data.
        return FileHelper.getSington().setDataToSharedPreferences(MyApplicationHelper.getMyApplicationHelper(), filename, Context.MODE_PRIVATE, null);
    }

    /**
     * 清空数据
     */
    public boolean clear() {
        return FileHelper.getSington().clearDataToSharedPreferences(MyApplicationHelper.getMyApplicationHelper(), filename, Context.MODE_PRIVATE);
    }

    /**
     * 存储数据
     *
     * @param key
     * @param value
     * @return
     */
    public boolean putData(String key, String value) {
        return FileHelper.getSington().setDataToSharedPreferences(MyApplicationHelper.getMyApplicationHelper(), filename, Context.MODE_APPEND, key, value);
    }

    /**
     * 存储数据
     *
     * @param key
     * @param values
     * @return
     */
    public boolean putData(String key, Set<String> values) {
        return FileHelper.getSington().setDataToSharedPreferences(MyApplicationHelper.getMyApplicationHelper(), filename, Context.MODE_APPEND, key, values);
    }

    /**
     * 删除数据
     *
     * @param key
     */
    public boolean removeData(String key) {
        return FileHelper.getSington().removeDataToSharedPreferences(MyApplicationHelper.getMyApplicationHelper(), filename, Context.MODE_APPEND, key);
    }

    /**
     * 根据key读取数据
     *
     * @param key
     * @param defvalue
     * @return
     */
    public String getDataString(String key, String defvalue) {
        // Reads with MODE_PRIVATE and hands defvalue to FileHelper as the fallback value.
        return FileHelper.getSington().getDataToSharedPreferencesString(MyApplicationHelper.getMyApplicationHelper(), filename, Context.MODE_PRIVATE, key, defvalue);
    }

    /**
     * 根据key读取数据
     *
     * @param key
     * @param defvalues
     * @return
     */
    public Set<String> getDataString(String key, Set<String> defvalues) {
        return FileHelper.getSington().getDataToSharedPreferencesString(MyApplicationHelper.getMyApplicationHelper(), filename, Context.MODE_PRIVATE, key, defvalues);
    }

    /**
     * 获取PackageInfo
     *
     * @return PackageInfo
     */
    public PackageInfo getAppPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 requests only the basic package fields; any exception, such as the package
            // not being found, is swallowed and leaves null.
            packageInfo = MyApplicationHelper.getMyApplicationHelper().getPackageManager().getPackageInfo(MyApplicationHelper.getMyApplicationHelper().getPackageName(), 0);
        } catch (Exception e) {
        }
        return packageInfo;
    }

    /**
     * 获取应用包名
     *
     * @return 当前应用的包名
     */
    public String getAppPackageName() {
        return MyApplicationHelper.getMyApplicationHelper().getPackageName();
    }

    /**
     * App versionName
     *
     * @return
     */
    public String getVersionName() {
        PackageInfo packageInfo = getAppPackageInfo();
        // Stays empty when the package info could not be read.
        String cur_vername = "";
        if (packageInfo != null) {
            cur_vername = packageInfo.versionName;
        }
        return cur_vername;
    }

    /**
     * App versionCode
     *
     * @return
     */
    public int getVersionCode() {
        PackageInfo packageInfo = getAppPackageInfo();
        // Falls back to 1 when the package info is missing, so callers get a number rather than a
        // failure.
        int cur_vercode = 1;
        if (packageInfo != null) {
            cur_vercode = packageInfo.versionCode;
        }
        return cur_vercode;
    }

    /**
     * DeviceId
     *
     * @return
     */
    public String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) MyApplicationHelper.getMyApplicationHelper().getSystemService(Context.TELEPHONY_SERVICE);
        // Android 10 and later refuse the device id to ordinary apps: null then, and the caller uses the MAC address.
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * MacAddress
     *
     * @return
     */
    public String getMacAddress() {
        WifiManager wifi = (WifiManager) MyApplicationHelper.getMyApplicationHelper().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * Model
     *
     * @return
     */
    public String getModel() {
        return Build.MODEL;
    }

}
