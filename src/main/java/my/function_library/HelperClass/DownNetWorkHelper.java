package my.function_library.HelperClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import my.function_library.HelperClass.Model.DefaultErrorListener;
import my.function_library.HelperClass.Model.DefaultRetryPolicy;
import my.function_library.HelperClass.Model.JsonArrayRequest_Post;
import my.function_library.HelperClass.Model.JsonObjectRequest_Post;
import my.function_library.HelperClass.Model.LogUtils;
import my.function_library.HelperClass.Model.RetryPolicy;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wraps Volley. GET parameters are appended to the URL, and POST parameters go in the request
 * body. Every request gets the shared retry policy and is queued on VolleyHelper for the stored
 * context.
 */
public class DownNetWorkHelper {
	private static DownNetWorkHelper netWorkHelper = null;

	/**
	 * Static, so whichever context is passed stays referenced until a different one replaces it.
	 */
	private static Context mContext = null;

	private RetryPolicy retryPolicy = null;

	private DownNetWorkHelper(Context context) {
		mContext = context;
		retryPolicy = new DefaultRetryPolicy(30000, 1, 1.0f);
	}

	/**
	 * 单例模式
	 * 
	 * @param context application context
	 * @return
	 */
	public static DownNetWorkHelper getSington(Context context) {
		// A different context creates a new instance. This also drops any policy set through
		// setRetryPolicy and restores the constructor's default. Context equality is identity
		// unless overridden.
		if (netWorkHelper == null || mContext == null || !mContext.equals(context)) {
			netWorkHelper = new DownNetWorkHelper(context);
		}
		return netWorkHelper;
	}

	/**
	 * 设置RetryPolicy
	 * 
	 * @param default_retryPolicy
	 */
	public void setRetryPolicy(RetryPolicy default_retryPolicy) {
		// Affects only requests created after this call. With null, requests keep Volley's own
		// default policy.
		retryPolicy = default_retryPolicy;
	}

	/**
	 * 网络是否可用
	 * 
	 * @return boolean
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		if (network != null) {
			// No active network counts as not connected.
			return network.isAvailable();
		}
		return false;
	}

	/**
	 * 获取WIFI状态
	 * 
	 * @return boolean
	 */
	public boolean isWifiEnable() {
		WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.isWifiEnabled();
	}

	/**
	 * 是否是合法的URL
	 * 
	 * @param str
	 * @return boolean
	 */
	public boolean isUrl(String str) {
		boolean bool = true;
		try {
			// Only checks that the string parses with a known protocol. No network access happens.
			new URL(str);
		} catch (MalformedURLException e) {
			new DefaultErrorListener("不是有效的URL地址");
			bool = false;
		}
		return bool;
	}

	/**
	 * String get(String url, Map<String, string> tag);
	 * 
	 * @param url
	 * @param tag
	 * @param successlistener
	 * @param errorlistener
	 */
	public void getString(String url, HashMap<String, String> tag, SuccessListener<String> successlistener, DefaultErrorListener errorlistener) {
		// Keys are appended as given and values are URL-encoded as UTF-8. filterUrlParms turns null
		// values into "" inside the caller's map.
		String url_temp = this.ConvertToUrlString(url, this.filterUrlParms(tag));
		if (LogUtils.getMaxLevel() >= 3) {
			LogUtils.d("debug", url_temp);
		}
		StringRequest request_string = new StringRequest(Request.Method.GET, url_temp, successlistener, errorlistener);
		// Caching is off, so every call reaches the network.
		request_string.setShouldCache(false);
		StringRequest request_string1 = this.ConfigurationRequest(request_string);
		VolleyHelper.getSington(mContext).addToRequestQueue(request_string1);
	}

	/**
	 * String post(String url, Map<String, string> tag);
	 * 
	 * @param url
	 * @param tag
	 * @param successlistener
	 * @param errorlistener
	 */
	public void postString(String url, HashMap<String, String> tag, SuccessListener<String> successlistener, DefaultErrorListener errorlistener) {
		// final so the anonymous request can return it from getParams, where Volley form-encodes
		// it into the body. This is the caller's own map, not a copy, so later changes to it show
		// up in the body.
		final HashMap<String, String> parms_clone = filterUrlParms(tag);
		if (LogUtils.getMaxLevel() >= 3) {
			// The logged URL only shows the parameters. The request sends them in the body to the
			// bare url.
			LogUtils.d("debug", this.ConvertToUrlString(url, tag));
		}
		StringRequest request_string = new StringRequest(Request.Method.POST, url, successlistener, errorlistener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return parms_clone;
			}
		};
		request_string.setShouldCache(false);
		StringRequest request_string1 = this.ConfigurationRequest(request_string);
		VolleyHelper.getSington(mContext).addToRequestQueue(request_string1);
	}

	/**
	 * JSONObject get(String url, Map<String, String> tag);
	 * 
	 * @param url
	 * @param tag
	 * @param successlistener
	 * @param errorlistener
	 */
	public void getJSONObject(String url, HashMap<String, String> tag, SuccessListener<JSONObject> successlistener, DefaultErrorListener errorlistener) {
		String url_temp = this.ConvertToUrlString(url, this.filterUrlParms(tag));
		if (LogUtils.getMaxLevel() >= 3) {
			LogUtils.d("debug", url_temp);
		}
		// The cast selects the constructor overload, and null means no request body.
		JsonObjectRequest request_json = new JsonObjectRequest(Request.Method.GET, url_temp, (JSONObject) null, successlistener, errorlistener);
		request_json.setShouldCache(false);
		JsonObjectRequest request_json1 = this.ConfigurationRequest(request_json);
		VolleyHelper.getSington(mContext).addToRequestQueue(request_json1);
	}

	/**
	 * JSONObject post(String url, Map<String, String> tag);
	 * 
	 * @param url
	 * @param tag
	 * @param successlistener
	 * @param errorlistener
	 */
	public void postJSONObject(String url, HashMap<String, String> tag, SuccessListener<JSONObject> successlistener, DefaultErrorListener errorlistener) {
		HashMap<String, String> parms_clone = filterUrlParms(tag);
		if (LogUtils.getMaxLevel() >= 3) {
			LogUtils.d("debug", this.ConvertToUrlString(url, parms_clone));
		}
		JsonObjectRequest_Post request_json = new JsonObjectRequest_Post(url, parms_clone, successlistener, errorlistener);
		request_json.setShouldCache(false);
		JsonObjectRequest_Post request_json1 = this.ConfigurationRequest(request_json);
		VolleyHelper.getSington(mContext).addToRequestQueue(request_json1);
	}

	/**
	 * JSONArray get(String url, Map<String, String> tag);
	 * 
	 * @param url
	 * @param tag
	 * @param successlistener
	 * @param errorlistener
	 */
	public void getJSONArray(String url, HashMap<String, String> tag, SuccessListener<JSONArray> successlistener, DefaultErrorListener errorlistener) {
		String url_temp = this.ConvertToUrlString(url, this.filterUrlParms(tag));
		if (LogUtils.getMaxLevel() >= 3) {
			LogUtils.d("debug", url_temp);
		}
		// This Volley constructor always uses GET.
		JsonArrayRequest request_jsonarray = new JsonArrayRequest(url_temp, successlistener, errorlistener);
		request_jsonarray.setShouldCache(false);
		JsonArrayRequest request_jsonarray1 = this.ConfigurationRequest(request_jsonarray);
		VolleyHelper.getSington(mContext).addToRequestQueue(request_jsonarray1);
	}

	/**
	 * JSONArray post(String url, Map<String, String> tag);
	 * 
	 * @param url
	 * @param tag
	 * @param successlistener
	 * @param errorlistener
	 */
	public void postJSONArray(String url, HashMap<String, String> tag, SuccessListener<JSONArray> successlistener, DefaultErrorListener errorlistener) {
		HashMap<String, String> parms_clone = filterUrlParms(tag);
		if (LogUtils.getMaxLevel() >= 3) {
			LogUtils.d("debug", this.ConvertToUrlString(url, parms_clone));
		}
		JsonArrayRequest_Post request_jsonarray = new JsonArrayRequest_Post(url, parms_clone, successlistener, errorlistener);
		request_jsonarray.setShouldCache(false);
		JsonArrayRequest_Post request_jsonarray1 = this.ConfigurationRequest(request_jsonarray);
		VolleyHelper.getSington(mContext).addToRequestQueue(request_jsonarray1);
	}

	/**
	 * Bitmap get(String url, Map<String, String> tag);
	 * 
	 * @param url
	 * @param tag
	 * @param successlistener
	 * @param errorlistener
	 */
	public void getBitmap(String url, HashMap<String, String> tag, SuccessListener<Bitmap> successlistener, DefaultErrorListener errorlistener) {
		// 0 and 0 mean no size limit. RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888.
		this.getBitmap(url, tag, 0, 0, Bitmap.Config.RGB_565, successlistener, errorlistener);
	}

	/**
	 * get(String url, Map<String, String> tag, int maxWidth, int maxHeight,
	 * Config decodeConfig, Listener<Bitmap> listener, ErrorListener
	 * errorListener);
	 * 
	 * @param url
	 * @param tag
	 * @param maxWidth
	 * @param maxHeight
	 * @param decodeConfig
	 * @param successlistener
	 * @param errorlistener
	 */
	public void getBitmap(String url, HashMap<String, String> tag, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, SuccessListener<Bitmap> successlistener, DefaultErrorListener errorlistener) {
		String url_temp = this.ConvertToUrlString(url, this.filterUrlParms(tag));
		if (LogUtils.getMaxLevel() >= 3) {
			LogUtils.d("debug", url_temp);
		}
		// Unlike the other requests here, caching is left on, so the response may come from
		// Volley's cache.
		ImageRequest request_image = new ImageRequest(url_temp, successlistener, maxWidth, maxHeight, decodeConfig, errorlistener);
		ImageRequest request_image1 = this.ConfigurationRequest(request_image);
		VolleyHelper.getSington(mContext).addToRequestQueue(request_image1);
	}

	/**
	 * void get(String requestUrl, Map<String, String> tag, ImageView
	 * imageView, int defaultImageResId, int errorImageResId);
	 * 
	 * @param requestUrl
	 * @param tag
	 * @param imageView
	 * @param defaultImageResId
	 * @param errorImageResId
	 */
	public void getImage(String requestUrl, HashMap<String, String> tag, ImageView imageView, int defaultImageResId, int errorImageResId) {
		this.getImage(requestUrl, tag, imageView, 0, 0, defaultImageResId, errorImageResId);
	}

	/**
	 * get(String requestUrl, Map<String, String> tag, ImageView imageView, int
	 * maxWidth, int maxHeight, int defaultImageResId, int errorImageResId);
	 * 
	 * @param requestUrl
	 * @param tag
	 * @param imageView
	 * @param maxWidth
	 * @param maxHeight
	 * @param defaultImageResId
	 * @param errorImageResId
	 */
	public void getImage(String requestUrl, HashMap<String, String> tag, ImageView imageView, int maxWidth, int maxHeight, int defaultImageResId, int errorImageResId) {
		String url_temp = this.ConvertToUrlString(requestUrl, this.filterUrlParms(tag));
		if (LogUtils.getMaxLevel() >= 3) {
			LogUtils.d("debug", url_temp);
		}
		ImageLoader mImageLoader = VolleyHelper.getSington(mContext).getImageLoader();
		// ImageLoader checks its memory cache first and builds its own request, so the retry
		// policy here is not applied.
		mImageLoader.get(url_temp, ImageLoader.getImageListener(imageView, defaultImageResId, errorImageResId), maxWidth, maxHeight);
	}

	/**
	 * 清除缓存
	 */
	public void clearImageCache() {
		VolleyHelper.ImageCache imageCache = VolleyHelper.getSington(mContext).getImageCache();
		imageCache.clear();
	}

	/**
	 * 获取缓存个数
	 * 
	 * @return
	 */
	public int getImageCacheSize() {
		VolleyHelper.ImageCache imageCache = VolleyHelper.getSington(mContext).getImageCache();
		return imageCache.size();
	}

	/**
	 * Returns the same request so callers keep its concrete type.
	 */
	private <T extends Request<?>> T ConfigurationRequest(T request) {
		if (retryPolicy != null) {
			request.setRetryPolicy(retryPolicy);
		}
		return request;
	}

	/**
	 * String ConvertToUrlString(String url, HashMap<String, String> tag)
	 * 
	 * @param url
	 * @param tag
	 * @return
	 */
	public String ConvertToUrlString(String url, HashMap<String, String> tag) {
		// Uses "&" when the URL already has a query, so "a?x=1" with {y=2} gives "a?x=1&y=2". A
		// null or empty map leaves the URL unchanged.
		if (tag != null && tag.size() != 0) {
			if (url.contains("?")) {
				url += "&" + this.ConvertToUrlParmsString(tag);
			} else {
				url += "?" + this.ConvertToUrlParmsString(tag);
			}
		}
		return url;
	}

	/**
	 * String ConvertToUrlParmsString(HashMap<String, String> tag)
	 * 
	 * @param tag
	 * @return
	 */
	public String ConvertToUrlParmsString(HashMap<String, String> tag) {
		// Order follows HashMap iteration, not insertion, so {a=1, b=2} may come out as "b=2&a=1".
		// A null map gives "".
		String result = "";
		if (tag == null) {
			return result;
		} else {
			Set<String> keys = tag.keySet();
			Iterator<String> it = keys.iterator();
			while (it.hasNext()) {
				String key_item = it.next();
				if (result.isEmpty()) {
					result += key_item + "=" + encodeParmValue(tag.get(key_item));
				} else {
					result += "&" + key_item + "=" + encodeParmValue(tag.get(key_item));
				}
			}
		}
		return result;
	}

	private static String encodeParmValue(String value) {
		if (value == null) {
			return value;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Map<String, String> ConvertToUrlParmsMap(String parms)
	 * 
	 * @param parms
	 * @return
	 */
	public Map<String, String> ConvertToUrlParmsMap(String parms) {
		Map<String, String> map = new HashMap<String, String>();
		if (TextUtils.isEmpty(parms)) {
			return map;
		} else {
			// "a=1&b" gives {a=1, b=""}. A later duplicate key overwrites the earlier one.
			String[] parms_key_array = parms.split("&");
			for (String item : parms_key_array) {
				if (!TextUtils.isEmpty(item)) {
					String[] parms_item_array = item.split("=");
					// An item of only "=" splits to an empty array, and "a=1=2" splits into three
					// parts. Both are skipped.
					if (parms_item_array.length < 1 || parms_item_array.length > 2) {
						continue;
					}
					map.put(parms_item_array[0], parms_item_array.length == 2 ? parms_item_array[1] : "");
				}
			}
		}
		return map;
	}

	/**
	 * 过滤空值 HashMap<String, String> filterUrlParms(HashMap<String, String> tag)
	 * 
	 * @param tag
	 * @return
	 */
	public HashMap<String, String> filterUrlParms(HashMap<String, String> tag) {
		// Changes and returns the caller's map itself. Replacing values during keySet iteration is
		// not a structural change, so it does not throw ConcurrentModificationException.
		if (tag != null) {
			Set<String> keys = tag.keySet();
			Iterator<String> it = keys.iterator();
			while (it.hasNext()) {
				String key = it.next();
				if (tag.get(key) == null) {
					tag.put(key, "");
				}
			}
		}
		return tag;
	}

	/**
	 * 获取URL中的参数List<NameValuePair> getUrlParms(String url_str)
	 * 
	 * @param url_str
	 * @return
	 */
	public List<NameValuePair> getUrlParms(String url_str) {
		List<NameValuePair> parms = null;
		try {
			URL url = new URL(url_str);
			// Returns null when the string is not a valid URL or URI. Names and values are decoded
			// as UTF-8.
			parms = URLEncodedUtils.parse(url.toURI(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parms;
	}

	/**
	 * 获取参数列表中指定名称的值
	 * 
	 * @param parms
	 * @param name
	 * @return
	 */
	public String getParmValue(List<NameValuePair> parms, String name) {
		if (parms != null) {
			for (int i = 0; i < parms.size(); i++) {
				// The first matching name wins. The result is null when nothing matches or the
				// list is null.
				if (parms.get(i).getName().equals(name)) {
					return parms.get(i).getValue();
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * Narrows Volley's Response.Listener, so callers of this helper pass this type.
	 */
	public interface SuccessListener<T> extends Response.Listener<T> {
		@Override
		void onResponse(T response);
	}
}
