/*
 * Checks permissions for the running app's own package through PackageManager, using the
 * application instance, behind a lazily created singleton.
 */
package my.function_library.HelperClass;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * <p>Title: PermissionsHelper.java</p>
 * <p>Description: 权限使用辅助类</p>
 */
public class PermissionsHelper {
	
    private PermissionsHelper() {

    }

    private static PermissionsHelper mPermissionsHelper;
    public static PermissionsHelper getSington()
    {
        if ( mPermissionsHelper == null )
            mPermissionsHelper = new PermissionsHelper();
        return mPermissionsHelper;
    }
    
    /**
     * 判断用户是否有该权限
     * <p/>
     * <br />使用方法：
     * <pre class="prettyprint">
     *PermissionsHelper.getSington().isExists(android.Manifest.permission.SET_DEBUG_APP)</pre>
     * @return <span style="color: #800000;font-size: 14px;">true</span> 拥有该权限,否则<span style="color: #800000;font-size: 14px;">false</span>
     */
    public boolean isExists(String permission_name){
    	PackageManager pm = HelperManager.getMyApplicationHelper().getPackageManager();
    	// Checks the named permission for this app's package; only PERMISSION_GRANTED gives true.
    	return (pm.checkPermission(permission_name,
    			HelperManager.getMyApplicationHelper().getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }
    
    /**
     * 获取应用程序所申请的权限列表
     * @return Array 所有申请的权限列表,失败返回null
     */
    public String[] getPermissionList(){
    	PackageInfo pack;
		try {
			// GET_PERMISSIONS is needed for requestedPermissions to be filled in. The array lists
			// what the manifest requests, whether or not each permission was granted.
			pack = MyApplicationHelper.getMyApplicationHelper().
					getPackageManager().getPackageInfo(HelperManager.getMyApplicationHelper().
							getPackageName(), PackageManager.GET_PERMISSIONS);
			return pack.requestedPermissions;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reached only when the package lookup throws NameNotFoundException.
		return null;
    }
}
