/*
 * Sends POST requests in the background and builds query strings from parameter maps. postString
 * first passes the parameters through DownNetWorkHelper's filter, then hands the URL, parameters
 * and both listeners to a new SubmitNetWorkAsyncTask and starts it. Results therefore arrive
 * through the listeners rather than as a return value.
 */
package my.function_library.HelperClass;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.SubmitNetWorkAsyncTask;

/*
 * 用于提交网络数据
 */
public class SubmitNetWorkHelper {
	private static SubmitNetWorkHelper mSubmitNetWorkHelper = null;

	private SubmitNetWorkHelper() {
	}

	public static SubmitNetWorkHelper getSington() {
		if (SubmitNetWorkHelper.mSubmitNetWorkHelper == null) {
			SubmitNetWorkHelper.mSubmitNetWorkHelper = new SubmitNetWorkHelper();
		}
		return SubmitNetWorkHelper.mSubmitNetWorkHelper;
	}

	// android提交网络数据
	public void postString(String url, HashMap<String, String> parms,
			DownNetWorkHelper.SuccessListener<String> successlistener,
			DefaultErrorListener errorlistener) {
		parms = HelperManager.getDownNetWorkHelper().filterUrlParms(parms);
		SubmitNetWorkAsyncTask async = new SubmitNetWorkAsyncTask(url, parms,successlistener, errorlistener);
		async.execute();
	}

	public String ConvertToUrlParmsString(HashMap<String, String> tag) {
		// Joins entries as key=value with & between them and applies no URL encoding. Order
		// follows HashMap iteration, so {a=1, b=2} may give a=1&b=2 or b=2&a=1, and a null value
		// prints as null. A null map yields an empty string.
		String result = "";
		if (tag == null) {
			result = "";
		} else {
			Set<String> keys = tag.keySet();
			Iterator<String> it = keys.iterator();
			while (it.hasNext()) {
				String key_item = it.next();
				if (result.isEmpty()) {
					result += (key_item + "=" + tag.get(key_item));
				} else {
					result += ("&" + key_item + "=" + tag.get(key_item));
				}
			}
		}
		return result;
	}
}
