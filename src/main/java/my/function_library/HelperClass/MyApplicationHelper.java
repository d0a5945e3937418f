/*
 * Application subclass that publishes itself in a static field, installs itself as the default
 * uncaught-exception handler, and turns activity lifecycle events into broadcasts scoped to the
 * package. The Action_ strings and getMyApplicationHelper stay null until onCreate runs. A counter
 * of started and stopped activities drives isAppInFore. A static Handler shows error toasts and
 * forwards Exceptions to DefaultErrorListener.
 */
package my.function_library.HelperClass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;

import my.function_library.HelperClass.Model.DefaultErrorListener;

/**
 * <p>Title: MyApplicationHelper.java</p>
 * <p>Description: 继承Application的统一处理类</p>
 */
public class MyApplicationHelper extends Application implements Thread.UncaughtExceptionHandler {
	/** Application创建是发出的广播 **/
	public static String Action_onApplicationCreated;
	/** ActivityOnCreate时发出的广播 **/
	public static String Action_OnActivityCreated;
	/** Activity Resumed时发出的广播 **/
	public static String Action_OnActivityResumed;
	/** Activity的Paused时发出的广播 **/
	public static String Action_OnActivityPaused;
	/** Activity Destroyed时发出的广播 **/
	public static String Action_OnActivityDestroyed;
	private static MyApplicationHelper myApplicationHelper;
	/**
	 * -1 means no activity has started yet. The first start lifts it to 0 and then to 1, and each
	 * stop lowers it by one.
	 */
	private static int mActiveCount = -1;

	/**
	 * 获取当前MyApplicationHelper对象实例
	 * @return 返回当前Application对象
	 */
	public static MyApplicationHelper getMyApplicationHelper() {
		return myApplicationHelper;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		String packName=getPackageName();
		// Each action is the package name plus a fixed suffix, so the strings differ between apps
		// that use this class.
		Action_onApplicationCreated=packName+".onApplicationCreated";
		Action_OnActivityCreated=packName+".onActivityCreated";
		Action_OnActivityResumed=packName+".onActivityResumed";
		Action_OnActivityPaused=packName+".onActivityPaused";
		Action_OnActivityDestroyed=packName+".onActivityDestroyed";
		myApplicationHelper = this;
		Thread.setDefaultUncaughtExceptionHandler(this);
		registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
		HelperManager.getBroadcastReceiverHelper().sendBroadcast(this, Action_onApplicationCreated);
		String app_id = "";
		// A getIntId result of -1 means no bugly_app_id string resource exists. Crash reporting
		// starts only when the resource is present and non-empty.
		if( AccessResources.getIntId("bugly_app_id", "string") != -1)
			app_id = getResources().getString(AccessResources.getIntId("bugly_app_id", "string"));
		if(!TextUtils.isEmpty(app_id))
			CrashReport.initCrashReport(getApplicationContext(), app_id, false);
	}
	
	Application.ActivityLifecycleCallbacks activityLifecycleCallbacks=new Application.ActivityLifecycleCallbacks(){

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			HelperManager.getBroadcastReceiverHelper().sendBroadcast(MyApplicationHelper.this, Action_OnActivityCreated);
		}

		@Override
		public void onActivityStarted(Activity activity) {
			if ( mActiveCount == -1 )
				mActiveCount = 0;
			mActiveCount++;
		}

		@Override
		public void onActivityResumed(Activity activity) {
			HelperManager.getBroadcastReceiverHelper().sendBroadcast(MyApplicationHelper.this, Action_OnActivityResumed);
		}

		@Override
		public void onActivityPaused(Activity activity) {
			HelperManager.getBroadcastReceiverHelper().sendBroadcast(MyApplicationHelper.this, Action_OnActivityPaused);
		}

		@Override
		public void onActivityStopped(Activity activity) {
			mActiveCount--;
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity,
												Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {
			// When the activity manager holds no activities, the app exits and no destroyed
			// broadcast is sent; otherwise the broadcast goes out.
			if (HelperManager.getActivityManager().getSize() == 0)
				HelperManager.getActivityManager().exitApp();
			else
				HelperManager.getBroadcastReceiverHelper().sendBroadcast(MyApplicationHelper.this, Action_OnActivityDestroyed);
		}
	};

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The report runs on a new thread that prepares its own Looper before calling
		// DefaultErrorListener, then blocks in Looper.loop so that messages posted to that thread
		// get processed.
		if ( ex != null ){
			//异常收集整理
			new Thread(){
				@Override
				public void run() {
					Looper.prepare();					
					new DefaultErrorListener(new Exception(ex),DefaultErrorListener.ErrorLevel.SYSTEM);
					Looper.loop();
				}
			}.start();
		}
	}
	
    /**
     * <p>Description: 判断应用程序是否位于前台</p>
     * @return true 标记应用程序位于前台,否则false
     */
	public static boolean isAppInFore() {
		// True while at least one activity is started, and also before any activity has started
		// (-1). A count of 0 after the last stop gives false.
		return (mActiveCount > 0 ? true : mActiveCount == -1 ? true : false);
	}
	
	 /**
	  * Created by a static initializer with the no-argument Handler constructor, so it is bound to
	  * the Looper of the thread that first loads this class.
	  */
	 private static class AppHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			// A "msg" string in the data shows a long toast, and an Exception in obj is passed to
			// DefaultErrorListener; one message can do both.
			if ( bundle.containsKey("msg") )
				Toast.makeText(MyApplicationHelper.getMyApplicationHelper(), "错误信息:" + bundle.getString("msg"),
						Toast.LENGTH_LONG).show();
			if ( msg.obj != null && (msg.obj instanceof Exception) ) 
				new DefaultErrorListener((Exception) msg.obj);
		}
	};
	
	private static AppHandler mAppHandler = new AppHandler();
	/**
	 * 获取一个空白消息Message
	 * @return msg Message
	 */
	public static Message getMessage() {
		// The message targets mAppHandler, so sendToTarget delivers it to handleMessage above.
		return mAppHandler.obtainMessage();
	}
}
