/*
 * Lazily created singleton whose only member is its accessor; it holds no state.
 */
package my.function_library.HelperClass;

/**
 * <p>Title: XmlHelper.java</p>
 * <p>Description: XML辅助类</p>
 */
public class XmlHelper {

    private XmlHelper() {

    }

    private static XmlHelper mXmlHelper;

    public static XmlHelper getSington() {
        if (mXmlHelper == null)
            mXmlHelper = new XmlHelper();
        return mXmlHelper;
    }
}
