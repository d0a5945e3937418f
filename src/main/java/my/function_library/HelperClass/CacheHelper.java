/*
 * Holds one lazily created instance with no members beyond getSington and its private constructor.
 */
package my.function_library.HelperClass;

/**
 * <p>Title: CacheHelper.java</p>
 * <p>Description: 缓存辅助类</p>
 */
public class CacheHelper {

    private CacheHelper() {

    }

    private static CacheHelper mCacheHelper;

    public static CacheHelper getSington() {
        if (mCacheHelper == null)
            mCacheHelper = new CacheHelper();
        return mCacheHelper;
    }
}
