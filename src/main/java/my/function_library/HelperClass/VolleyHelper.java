/*
 * Holds one shared Volley RequestQueue, backed by OkHttp through OkHttpStack, and an ImageLoader
 * whose memory cache is the inner ImageCache. The constructor stores the Context in a static field
 * before creating the queue, because getRequestQueue needs that Context. Requests go through
 * addToRequestQueue, and images loaded by the ImageLoader are kept in an LRU cache sized in bytes.
 */
package my.function_library.HelperClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import my.function_library.HelperClass.Model.LogUtils;
import my.function_library.HelperClass.Model.OkHttpStack;

import okhttp3.OkHttpClient;

public class VolleyHelper {
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	private static Context mContext;
	private ImageCache mImageCache;
	private static VolleyHelper volleyHelper = null;

	private VolleyHelper(Context context) {
		// Must be set before getRequestQueue runs, since that method passes it to
		// Volley.newRequestQueue.
		mContext = context;
		mRequestQueue = getRequestQueue();
		mImageCache = new ImageCache();
		mImageLoader = new ImageLoader(mRequestQueue, mImageCache);
	}

	/**
	 * The instance is built once on the application Context and shared by every caller.
	 */
	public synchronized static VolleyHelper getSington(Context context) {
		if (VolleyHelper.volleyHelper == null || mContext == null) {
			VolleyHelper.volleyHelper = new VolleyHelper(context.getApplicationContext());
		}
		return VolleyHelper.volleyHelper;
	}

	public RequestQueue getRequestQueue() {
		// Created lazily once; later calls return the same queue, so all requests share it.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(mContext, 
					new OkHttpStack(new OkHttpClient()));
		}
		return mRequestQueue;
	}
	
    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}
	public ImageCache getImageCache() {
		return mImageCache;
	}
	public class ImageCache implements com.android.volley.toolbox.ImageLoader.ImageCache{
		// 使用LruCache来作为缓存容器
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		/**
		 * Capacity is one tenth of the heap limit, measured in bytes to match sizeOf. With a 256
		 * MB limit, the cache holds about 25.6 MB of bitmaps.
		 */
		int mCacheSize = maxMemory / 10;

		private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(mCacheSize) {
			@Override
			protected void entryRemoved(boolean evicted, String key,Bitmap oldValue, Bitmap newValue) {
				super.entryRemoved(evicted, key, oldValue, newValue);
				// Evicted bitmaps are only logged, not recycled, since a view may still draw them.
				// The evictAll call in clear() also reports evicted.
				if(evicted&&oldValue!=null&&!oldValue.isRecycled()){
					LogUtils.d("debug", "移除缓存图片,key:"+key+",图片大小:"+oldValue.getByteCount());
				}
			}
			@Override
			protected int sizeOf(String key, Bitmap value) {
				//实际图片占用的存储空间
				return value == null ? 0 : value.getByteCount();
			}
		};

		@Override
		public Bitmap getBitmap(String url) {
			return cache.get(url);
		}
		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			if (bitmap!=null&&!TextUtils.isEmpty(url)) {
				LogUtils.d("debug", "缓存图片的宽度:"+ bitmap.getWidth()
						+",缓存图片的高度:"+bitmap.getHeight()
						+"缓存图片大小:"+bitmap.getByteCount()+",缓存区大小:"+mCacheSize);
				// A bitmap bigger than the whole cache would be evicted as soon
				// as it was put, so it is kept out instead.
				if (bitmap.getByteCount()<=mCacheSize) {
					LogUtils.d("debug", "图片进入缓存区中!");
					cache.put(url, bitmap);
				}else {
					LogUtils.d("debug", "图片没有进入缓存区中!");
				}
			}else {LogUtils.d("debug", "获取到服务器的图片是null");}
		}
		public void clear(){
			// Empties the cache without recycling any bitmap; size() then returns 0.
			cache.evictAll();
		}
		/**
		 * Returns the total bytes currently cached, not the number of entries, because sizeOf
		 * counts each bitmap's byte size.
		 */
		public int size(){
			return cache.size();
		}
	}
}
