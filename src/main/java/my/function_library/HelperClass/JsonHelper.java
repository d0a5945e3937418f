/*
 * Parses a JSON string into a Gson JsonObject through a lazily created singleton.
 */
package my.function_library.HelperClass;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * <p>Title: JsonHelper.java</p>
 * <p>Description: json操作辅助类</p>
 */
public class JsonHelper {

    private JsonHelper() {

    }
    private static JsonHelper mJsonHelper;
    public static JsonHelper getSington()
    {
        if ( mJsonHelper == null )
            mJsonHelper = new JsonHelper();
        return mJsonHelper;
    }

    /**
     * 解析Json文件
     * @param json_str  一个有效的json格式的字符串
     * @return JsonObject 如果失败返回null
     */
    public JsonObject parseJsonObject(String json_str)
    {
        JsonObject jsonObject = null;
        try {
            JsonParser jp=new JsonParser();
            // A valid document whose top level is an array or a primitive fails this cast. That
            // failure, like malformed text, is caught and returned as null.
            jsonObject = (JsonObject) jp.parse(json_str);
        } catch (Exception e ) {
            e.printStackTrace();
            jsonObject = null;
        }
        return jsonObject;
    }

}
