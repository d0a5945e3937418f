/*
 * Posts form-encoded parameters to a URL on a background thread and hands the response text to a
 * success listener. doInBackground turns the map into a body with SubmitNetWorkHelper's
 * conversion, writes it as UTF-8, then joins the lines of the normal or error stream into one
 * string. An exception is sent through publishProgress, so onProgressUpdate passes it to the error
 * listener on the UI thread. onPostExecute still calls the success listener afterwards, then with
 * the fixed failure JSON.
 */
package my.function_library.HelperClass.Model;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import my.function_library.HelperClass.DownNetWorkHelper;
import my.function_library.HelperClass.SubmitNetWorkHelper;

/**
 * The progress type is Exception because progress updates are used only to carry errors to the UI
 * thread.
 */
public class SubmitNetWorkAsyncTask  extends AsyncTask<String, Exception, String>{
	 /** 请求地址链接 */
    private String mUrl;
    /** 请求参数 */
    private HashMap<String, String> mParms;
    
    /**
     * Called from onPostExecute with either the server body or the fixed failure JSON.
     */
    private DownNetWorkHelper.SuccessListener<String> mSuccesslistener;
    
    /**
     * Called from onProgressUpdate with the exception caught in doInBackground.
     */
    private DefaultErrorListener mErrorlistener;
    
    
    /**
     * 后台静默提交数据
     * @param url        连接地址
     * @param parms      提交数据
     * @param successlistener  @link mSuccesslistener
     * @param errorlistener  @link mErrorlistener 
     */
    public SubmitNetWorkAsyncTask(String url,HashMap<String, String> parms,DownNetWorkHelper.SuccessListener<String> successlistener,DefaultErrorListener errorlistener){
    	this.mUrl = url;
    	this.mParms = parms;
    	this.mSuccesslistener = successlistener;
    	this.mErrorlistener = errorlistener;
    }
	/**
	 * The varargs are not read; the URL and parameters come from the constructor.
	 */
	@Override
	protected String doInBackground(String... params) {
		String results ;
        // 链接
        HttpURLConnection conn = null;
        // 请求处理流
        OutputStreamWriter out = null;
        // 响应数据
        InputStream in = null;
        try {
        	// Logs the full URL with the parameters as a query string only at log level 3 or
        	// higher; the body is built again separately below.
        	if(LogUtils.getMaxLevel()>=3)LogUtils.d("debug",new StringBuilder(String.valueOf(mUrl)).append("?").append(SubmitNetWorkHelper.getSington().ConvertToUrlParmsString(mParms)).toString());
            URL urlConn = new URL(mUrl);
            // 打开链接
            conn = (HttpURLConnection) urlConn.openConnection();
            /** 设置是否从HttpURLConnection读入 */
            conn.setDoInput(true);
            /** 设置是否向HttpURLConnection输出 */
            conn.setDoOutput(true);
            /** 设置是否启用缓存 */
            conn.setUseCaches(false);
            /** 设置 连接超时 **/
            conn.setConnectTimeout(60 * 1000);
            /** 设置 读超时 **/
            conn.setReadTimeout(60 * 1000);
            /** 设置提交的类型 POST */
            conn.setRequestMethod("POST");
            /** 设置发送到服务的信息的类型 */
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            /** 链接 */
            conn.connect();
            /** 用 OutputStreamWriter 包 装 输 出 流 */
            String parms_str = SubmitNetWorkHelper.getSington().ConvertToUrlParmsString(mParms);
            // The body is encoded as UTF-8 to match the form content type set above.
            out = new OutputStreamWriter(conn.getOutputStream(),"utf-8");
            out.write(parms_str);
            out.flush();
            out.close();
            // Blocks until the server answers; timeouts here or in the reads below end in the
            // catch block.
            int responseCode = conn.getResponseCode();
            // A non-200 answer reads the error stream, so the server's error body still reaches
            // the success listener as a normal result; if that stream is null, building the reader
            // throws and the error path runs.
            if (HttpURLConnection.HTTP_OK == responseCode) {// 连接成功
                /** 当返回值为OK 时，表示连接成功 */
                in = conn.getInputStream();
            } else {
                in = conn.getErrorStream();
            }
            /** 用BufferedReader 包 装 输 入 流 */
            BufferedReader reader = new BufferedReader(new InputStreamReader(
            		in,"utf-8"));
            results = "";
            String line = null;
            // readLine drops line breaks, so a multi-line body comes back joined into one line.
            while ((line = reader.readLine()) != null) {
                results += line;
            }
            reader.close();
            return results;
        } catch (Exception e) {
            // publishProgress delivers the exception to onProgressUpdate on the UI thread;
            // execution then falls through to the failure JSON below.
            publishProgress(new Exception[] { e });
        } finally {
            // Failures while closing are only printed, so they never replace the result.
            try {
                if (in != null) {
                    in.close();
                }
                if (conn != null) {
                    conn.disconnect();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        // 服务端请求失败，提示请求失败
        return "{\"flag\":\"false\",\"msg\":\"服务器提交失败\"}";
	}
	
	@Override
	protected void onPostExecute(String result) {
		// Receives a result on every path that finishes, success or not.
		if (mSuccesslistener != null) {
			mSuccesslistener.onResponse(result);
        }
	}
	@Override
	protected void onProgressUpdate(Exception... values) {
		// Only the first exception is passed on; doInBackground publishes one at a time.
		if(mErrorlistener!=null){
			mErrorlistener.ErrorResponse(values[0]);
		}
	}
	
	

}
