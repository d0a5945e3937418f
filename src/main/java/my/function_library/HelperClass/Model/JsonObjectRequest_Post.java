/*
 * Volley POST request that sends a string map as form parameters and parses the response body as a
 * JSONObject. Volley calls getParams to build the body, then parseNetworkResponse, then
 * deliverResponse with the parsed object to the listener. A body that is a JSON array or not JSON
 * at all becomes a ParseError for the error listener.
 */
package my.function_library.HelperClass.Model;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonObject方式Post请求
 */
public class JsonObjectRequest_Post extends Request<JSONObject> {
    /**
     * Receives the parsed object from deliverResponse.
     */
    private Response.Listener<JSONObject> mListener;
    /**
     * Returned unchanged by getParams; Volley encodes it as the POST body.
     */
    private Map<String, String> mMap;

    /**
     * 构造函数
     *
     * @param url
     * @param Map
     * @param Listener
     * @param errorListener
     */
    public JsonObjectRequest_Post(String url, Map<String, String> Map, Response.Listener<JSONObject> Listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.mMap = Map;
        this.mListener = Listener;
    }

    /**
     * 解析返回对象
     *
     * @param response
     * @return
     */
    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response response2;
        try {
            // Decodes the bytes with the charset named in the response headers, or Volley's
            // default when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // The cache headers are parsed as well, so Volley can store the response under its
            // normal cache rules.
            response2 = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failure kinds are wrapped as ParseError, so they reach the error listener
            // instead of propagating as exceptions.
            response2 = Response.error(new ParseError(e));
        } catch (JSONException je) {
            response2 = Response.error(new ParseError(je));
        }

        return response2;
    }

    /**
     * 设置参数
     *
     * @return
     * @throws AuthFailureError
     */
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mMap;
    }

    /**
     * 监听响应请求
     *
     * @param Response
     */
    @Override
    protected void deliverResponse(JSONObject Response) {
        mListener.onResponse(Response);
    }
}
