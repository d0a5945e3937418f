/*
 * Holds one lazily created instance; the private constructor means it can be obtained only through
 * getSington, and it has no other members.
 */
package my.function_library.HelperClass;

/**
 * <p>Title: ContentProviderHelper.java</p>
 * <p>Description: 内容提供器辅助类</p>
 */
public class ContentProviderHelper {

    private ContentProviderHelper() {

    }

    private static ContentProviderHelper mContentProviderHelper;

    public static ContentProviderHelper getSington() {
        if (mContentProviderHelper == null)
            mContentProviderHelper = new ContentProviderHelper();
        return mContentProviderHelper;
    }
}
