/*
 * Provides one static entry point for the library's helper objects: each method forwards to the
 * target class's own getSington or factory method and returns the result unchanged. HelperManager
 * holds no state, so repeated calls return whatever the target class hands back. The only
 * constructor is private and every member is static, so callers never create an instance.
 * Context-based lookups are split between protected methods that take a Context and a public
 * overload that supplies the application helper as the Context.
 */
package my.function_library.HelperClass;

import android.app.Dialog;
import android.content.Context;

import java.util.HashMap;

import my.function_library.HelperClass.Model.ActivityManager;

/**
 * 助手类管理集合，统一在类中获得实例化，或在程序中统一创建
 */
public class HelperManager {

    private HelperManager() {
    }

    /**
     * 获取Volley助手类
     */
    protected static VolleyHelper getVolleyHelper(Context context) {
        // Because the only constructor is private, no outside subclass can exist, so in practice
        // only classes in this package can call this protected method.
        return VolleyHelper.getSington(context);
    }

    /**
     * 获取网络助手类
     */
    protected static DownNetWorkHelper getDownNetWorkHelper(Context context) {
        return DownNetWorkHelper.getSington(context);
    }

    /**
     * 获取网络助手类
     */
    public static DownNetWorkHelper getDownNetWorkHelper() {
        // Passes the object from MyApplicationHelper.getMyApplicationHelper() as the Context, so
        // callers need not supply one.
        return DownNetWorkHelper.getSington(MyApplicationHelper.getMyApplicationHelper());
    }

    /**
     * 获取提交网络助手类
     */
    public static SubmitNetWorkHelper getSubmitNetWorkHelper() {
        return SubmitNetWorkHelper.getSington();
    }

    /**
     * 获取广播接收器助手类
     */
    public static BroadcastReceiverHelper getBroadcastReceiverHelper() {
        return BroadcastReceiverHelper.getSington();
    }

    /**
     * 获取内容提供器助手类
     */
    public static ContentProviderHelper getContentProviderHelper() {
        return ContentProviderHelper.getSington();
    }

    /**
     * 获取文件助手类
     */
    public static FileHelper getFileHelper() {
        return FileHelper.getSington();
    }

    /**
     * 获取服务助手类
     */
    public static ServiceHelper getServiceHelper() {
        return ServiceHelper.getSington();
    }

    /**
     * 获取XML助手类
     */
    public static XmlHelper getXmlHelper() {
        return XmlHelper.getSington();
    }

    /**
     * 获取App配置助手类
     */
    public static AppConfigHelper getAppConfigHelper() {
        return AppConfigHelper.getSington();
    }

    /**
     * 获取分辨率助手类
     */
    public static DensityUtil getDensityUtil() {
        return DensityUtil.getSington();
    }

    /**
     * 获取MD5助手类
     */
    public static MD5Helper getMD5Helper() {
        return MD5Helper.getSington();
    }

    /**
     * 获取对话框助手类
     */
    public static DialogHelper getDialogHelper() {
        return DialogHelper.getSington();
    }

    /**
     * 获取实体助手类
     */
    public static EntityHelper getEntityHelper() {
        // Returns EntityHelper's lazily created instance, the same object on every call.
        return EntityHelper.getSington();
    }

    /**
     * 获取分页助手类
     */
    public static PagingHelper getPagingHelper(String uri, HashMap<String, String> param,
                                               int pagesize, PagingHelper.ConvertPageDataListener convertPageDataListener, Dialog progressDialog) {
        // All arguments pass straight through; whether a new pager is built depends only on
        // PagingHelper.
        return PagingHelper.getPagingHelper(uri, param, pagesize, convertPageDataListener, progressDialog);
    }

    /**
     * 获取Sqlite助手类
     */
    public static SqliteHelper getSqliteHelper() {
        return SqliteHelper.getSington();
    }

    /**
     * 获取格式助手类
     */
    public static FormatHelper getFormatHelper() {
        // Returns the shared FormatHelper, including its SimpleDateFormat, which every caller of
        // the date methods uses.
        return FormatHelper.getSington();
    }

    /**
     * 获取图片助手类
     */
    public static ImageHelper getImageHelper() {
        return ImageHelper.getSington();
    }

    /**
     * 获取MyApplication助手类
     */
    public static MyApplicationHelper getMyApplicationHelper() {
        // Same object as the one getDownNetWorkHelper() uses as its Context.
        return MyApplicationHelper.getMyApplicationHelper();
    }

    /**
     * 获取特效助手类
     */
    public static SpecialEffectsHelper getSpecialEffectsHelper(Context context) {
        // Unlike most accessors here, the caller must provide the Context.
        return SpecialEffectsHelper.getSington(context);
    }

    /**
     * 获取动画助手类
     */
    public static AnimationsHelper getAnimationsHelper() {
        return AnimationsHelper.getSington();
    }

    /**
     * 获取Json助手类
     */
    public static JsonHelper getJsonHelper() {
        return JsonHelper.getSington();
    }

    /**
     * 获取输入法助手类
     */
    public static InputMethodHelper getInputMethodHelper() {
        return InputMethodHelper.getSington();
    }

    /**
     * 获取蓝牙助手类
     */
    public static BluetoothHelper getBluetoothHelper() {
        return BluetoothHelper.getSington();
    }

    /**
     * 获取Activity管理类
     */
    public static ActivityManager getActivityManager() {
        return ActivityManager.getSington();
    }

    /**
     * 获取控件助手类
     */
    public static ControlsHelper getControlsHelper() {
        return ControlsHelper.getSington();
    }

    /**
     * 获取录音助手类
     */
    public static VoiceHelper getVoiceHelper() {
        return VoiceHelper.getSington();
    }

    /**
     * 获取字符串助手类
     */
    public static StringHelper getStringHelper() {
        return StringHelper.getSington();
    }

    /**
     * 获取权限助手类
     */
    public static PermissionsHelper getPermissionsHelper() {
        return PermissionsHelper.getSington();
    }

    /**
     * 获取缓存助手类
     */
    public static CacheHelper getCacheHelper() {
        return CacheHelper.getSington();
    }

    /**
     * 获取时间助手类
     */
    public static DateHelper getDateHelper() {
        return DateHelper.getSington();
    }

    /**
     * 获取条码助手类
     */
    public static BarcodeHelper getBarcodeHelper() {
        return BarcodeHelper.getSington();
    }

    /**
     * 获取算术助手类
     */
    public static ArithHelper getArithHelper() {
        return ArithHelper.getSington();
    }

    /**
     * 启动活动、服务助手类
     */
    public static StartContentHelper getStartContentHelper(){
        return StartContentHelper.getSington();
    }

}
