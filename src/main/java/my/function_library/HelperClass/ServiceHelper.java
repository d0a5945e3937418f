package my.function_library.HelperClass;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * <p>Title: ServiceHelper.java</p>
 * <p>Description: 服务辅助类</p>
 */
public class ServiceHelper {
	private ServiceHelper() {

	}
	 
    private static ServiceHelper serviceHelper;
    public static ServiceHelper getSington()
    { 
    	if ( serviceHelper == null )
    		serviceHelper = new ServiceHelper();
        return serviceHelper;
    }
	
    /**
     * 启动服务
     * @param service 服务service
     * @return ComponentName 如果未创建则返回null
     */
    public ComponentName startService(Class<?> service) {
    	Intent intent=new Intent();
    	intent.setClass(MyApplicationHelper.getMyApplicationHelper(), service);
    	return MyApplicationHelper.getMyApplicationHelper().startService(intent);
    }
    
    /**
     * 启动服务
     * @param intent 要启动的服务intent
     * @return ComponentName 如果未创建则返回null
     */
    public ComponentName startService(Intent intent) {
    	// Null intent returns null without calling startService.
    	if ( intent == null ) 
    		return null;
    	return MyApplicationHelper.getMyApplicationHelper().startService(intent);
    }
    
    /**
     * 停止服务
     * @param service 要停止的服务
     * @return false 停止失败
     */
    public boolean stopService(Class<?> service){
    	Intent intent=new Intent();
    	intent.setClass(MyApplicationHelper.getMyApplicationHelper(), service);
    	return MyApplicationHelper.getMyApplicationHelper().stopService(intent);
    }
    
    /**
     * 停止服务
     * @param intent 要停止的服务的Intent
     * @return false 停止失败
     */
    public boolean stopService(Intent intent) {
    	// Null intent returns false without calling stopService.
    	if ( intent == null ) 
    		return false;
    	return MyApplicationHelper.getMyApplicationHelper().stopService(intent);
    }
    
    /**
     * <p>Description: 绑定服务</p>
     * @param service 要绑定的服务
     * @param conn 要绑定的处理程序
     * @param flags 绑定事件
     * @return :true 绑定成功,否则绑定失败
     */
    public boolean bindService(Class<?> service,ServiceConnection conn, int flags)
    {
    	Intent intent=new Intent();
    	intent.setClass(MyApplicationHelper.getMyApplicationHelper(), service);
    	return MyApplicationHelper.getMyApplicationHelper().bindService(intent, conn, flags);
    }
    
    /**
     * <p>Description: 解除绑定服务</p>
     * @param conn 绑定服务的处理程序
     */
    public void unbindService(ServiceConnection conn) {
    	MyApplicationHelper.getMyApplicationHelper().unbindService(conn);
    }
	
}
