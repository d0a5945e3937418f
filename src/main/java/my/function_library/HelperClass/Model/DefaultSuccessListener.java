/*
 * Interprets server replies shaped like {"flag":..., "msg":...} and builds Gson instances that
 * read and write Date through one format pattern. getJsonObjectRules returns the parsed object
 * only on success, or on failure when the caller asked to handle the message itself. Other
 * failures go either to a Handler Message, when one is given, or to a toast or
 * DefaultErrorListener. The getGsonRules overloads differ only in date pattern and null handling.
 */
package my.function_library.HelperClass.Model;

import android.os.Bundle;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.MyApplicationHelper;

/**
 * 默认正确处理
 */
public class DefaultSuccessListener {
    public static JsonObject getJsonObjectRules(String str){
        return getJsonObjectRules(str,1);
    }

    public static JsonObject getJsonObjectRules(String str,int isAutoFalseMag){
        return getJsonObjectRules(str,null,isAutoFalseMag);
    }

    /**
     * Cases: {"flag":true} is returned. {"flag":false,"msg":"x"} with isAutoFalseMag 1 sends "x"
     * under bundle key "msg" (or toasts it) and returns null; any other isAutoFalseMag returns the
     * object. Without flag or msg, or with text that does not parse, an Exception holding the raw
     * text goes to message.obj or DefaultErrorListener, and null is returned.
     */
    public static JsonObject getJsonObjectRules(String str,Message message,int isAutoFalseMag){
        JsonParser jp = new JsonParser();
        try {
            // The cast throws for a reply that is not an object, such as an array, which lands in
            // the catch below.
            JsonObject json = ((JsonObject) jp.parse(str));
            // getAsBoolean also reads the string "true" as true, which is the form
            // DownHttpFileAsyncTask writes.
            if (json.has("flag") && json.get("flag").getAsBoolean()) {
                return json;
            } else if (json.has("msg")) {
                if (isAutoFalseMag == 1) {
                    if (message != null) {
                        Bundle data = new Bundle();
                        data.putString("msg", json.get("msg").getAsString());
                        message.setData(data);
                        // sendToTarget needs a Message obtained from a Handler, so that it has a
                        // target.
                        message.sendToTarget();
                    } else {
                        //提示默认显示
                        Toast.makeText(MyApplicationHelper.getMyApplicationHelper(), "系统提示：" + json.get("msg").getAsString(), Toast.LENGTH_LONG)
                            .show();
                    }
                }else{
                    return json;
                }
            } else {
                if (message != null) {
                    message.obj = new Exception(str);
                    message.sendToTarget();
                } else {
                    // Building the listener displays the error immediately; the instance itself is
                    // not kept.
                    new DefaultErrorListener(str);
                }
            }
        }catch(Exception e) {
            if (message != null) {
                message.obj = new Exception(str);
                message.sendToTarget();
            } else {
                new DefaultErrorListener(str);
            }
        }
        return null;
    }

    /**
     * The default pattern "yyyy-MM-dd" keeps only the day. isNull true makes Gson write fields
     * whose value is null.
     */
    public static Gson getGsonRules(){
        GsonBuilder builder = getGsonBuilder("yyyy-MM-dd",false);
        return builder.create();
    }

    public static Gson getGsonRules(boolean isNull){
        GsonBuilder builder = getGsonBuilder("yyyy-MM-dd",isNull);
        return builder.create();
    }

    public static Gson getGsonRules(String DateFormat){
        GsonBuilder builder = getGsonBuilder(DateFormat,false);
        return builder.create();
    }

    public static Gson getGsonRules(String DateFormat,boolean isNull){
        GsonBuilder builder = getGsonBuilder(DateFormat,isNull);
        return builder.create();
    }

    private static GsonBuilder getGsonBuilder(String DateFormat,boolean isNull){
        GsonBuilder builder=  new GsonBuilder().registerTypeAdapter(Date.class, new DefaultSuccessListener.DateConverter(DateFormat));

        if(isNull){
            builder.serializeNulls();
        }
        return builder;
    }

    /**
     * Both directions use FormatHelper with the same pattern, so a Date written and read back
     * keeps only the precision the pattern holds.
     */
    public static class DateConverter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private String mDateFormat;
        public DateConverter(String DateFormat){
            mDateFormat = DateFormat;
        }
        @Override
        public JsonElement serialize(Date date, Type typeOfSrc,
                                     JsonSerializationContext context) {
            return date==null?null:new JsonPrimitive(HelperManager.getFormatHelper().dateToString(date,mDateFormat));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfDst,
                                JsonDeserializationContext context) throws JsonParseException {
            return json==null?null:HelperManager.getFormatHelper().stringToDate(json.getAsString(),mDateFormat);
        }
    }
}
