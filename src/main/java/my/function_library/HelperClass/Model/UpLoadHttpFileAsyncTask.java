/*
 * Uploads a list of attachments in one form-encoded POST, with each file's bytes Base64-encoded
 * inline. The body starts with the constructor parameters plus file_count; then, for each
 * attachment with a path, come a fileN_describe field holding the entity serialized by
 * HelperManager's entity helper and a fileN_content field. Progress goes out through
 * publishProgress as (index, bytes sent, file size) triples to
 * UpLoadHttpFileProgress.onProgressUpdate, and isStop on the same object is polled before each
 * chunk so the upload can be aborted. The final body or failure JSON reaches its onPostExecute.
 */
package my.function_library.HelperClass.Model;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import my.function_library.HelperClass.HelperManager;
import my.function_library.HelperClass.SubmitNetWorkHelper;
import my.function_library.Model.Attachment;

public class UpLoadHttpFileAsyncTask extends AsyncTask<List<Attachment>, Integer, String> {
	private String mUrl;
	
	/**
	 * The same map the caller passed in; file_count is put into it during the upload.
	 */
	private HashMap<String,String> mParms;
	
	private UpLoadHttpFileProgress upLoadHttpFileProgress;
	
	public UpLoadHttpFileAsyncTask(String url, HashMap<String,String> parms,UpLoadHttpFileProgress upLoadHttpFileProgress){
		this.mUrl  = url;
		this.mParms = parms;
		this.upLoadHttpFileProgress = upLoadHttpFileProgress;
	}

	@Override
	protected String doInBackground(List<Attachment>... params) {
		String results ;
	    // Only params[0] is used; a missing list returns failure JSON without opening a
	    // connection.
	    if (params.length == 0 || params[0] == null) {
            results = "{\"flag\":\"flase\",\"msg\":\"找不到要上传的附件\"}";
            
        } else {// 附件不为空
        	LogUtils.d("debug", "--进行上传附件--");
            List<Attachment> attachments = params[0];
            HttpURLConnection conn = null;
            OutputStreamWriter out = null;
            FileInputStream mFileInputStream = null;
            try {
                /** 定义连接 */
                URL sendFileUrl = new URL(mUrl);
                /** 打开连接 */
                conn = (HttpURLConnection) sendFileUrl.openConnection();
                /** 设置是否从HttpURLConnection读入 */
                conn.setDoInput(true);
                /** 设置是否向HttpURLConnection输出 */
                conn.setDoOutput(true);
                /** 设置是否启用缓存 */
                conn.setUseCaches(false);
                /** 设置 连接超时 **/
                conn.setConnectTimeout(60 * 1000);
                /** 设置 读超时 **/
                conn.setReadTimeout(60 * 1000 * 15);
                /** 设置提交的类型 POST */
                conn.setRequestMethod("POST");
                /** 设置发送到服务的信息的类型 */
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // A null map is replaced so file_count can still be added.
                if(mParms==null) mParms = new HashMap<String, String>();
                // Counts every attachment, including those skipped below for an empty path.
                mParms.put("file_count", ""+attachments.size());
                String parms_str = SubmitNetWorkHelper.getSington().ConvertToUrlParmsString(mParms);
                if(LogUtils.getMaxLevel()>=3)LogUtils.d("debug",new StringBuilder(mUrl).append("?").append(parms_str).toString());
                /** 链接 */
                conn.connect();
                /** 用 OutputStreamWriter 包 装 输 出 流 */
                out = new OutputStreamWriter(conn.getOutputStream(),"utf-8");
                // The file fields written later start with '&', so they append to this parameter
                // string.
                out.write(parms_str);

                /** 开始发送文件流 */
                for (int i = 0; i < attachments.size(); i++) {
                    Attachment att = attachments.get(i);
                    // Attachments without a path are skipped but keep their index i, so the field
                    // numbers can have gaps.
                    if (!TextUtils.isEmpty(att.ABSOLUTE_PATH)) {
                        File mFile = new File(att.ABSOLUTE_PATH);

                        mFileInputStream = new FileInputStream(mFile);
                        byte[] mByte = new byte[3072];
                        int bytesRead = 0;
                        int progress = 0;
                        int currentSize = 0;
                        // The cast to int is safe for any file that passes the 19 MB check below.
                        currentSize = (int) mFile.length();

                        // 附件大小不能超过19M
                        if(currentSize>1024*1024*19){
                        	 // Reports (i, 0, size) so the listener sees which file was too large
                        	 // before the failure result.
                        	 publishProgress(new Integer[] {i,0, currentSize});
                        	 results = "{\"flag\":\"false\",\"msg\":\"上传失败,附件大小不能超过19M\"}";
                        	 return results;
                        }
                        
                        // SIZE is filled only when unset, and before serialization, so the
                        // description carries the real length.
                        if (att.SIZE == 0) {
                            att.SIZE = currentSize;
                        }
                        // 上传附件描述
                        String temp_fileinfo = new StringBuilder("&file").append(i).append("_describe=")
                                .append(HelperManager.getEntityHelper().toString(att)).toString();

                        LogUtils.d("debug", new StringBuilder("文件描述：").append(temp_fileinfo).toString());
                        out.write(temp_fileinfo);

                        out.write(new StringBuilder("&file").append(i).append("_content=").toString());

                        while ((bytesRead = mFileInputStream.read(mByte)) != -1) {
                        	// Checked before each 3072-byte chunk; returning here closes and
                        	// disconnects in finally without reading a response.
                        	if(upLoadHttpFileProgress!=null&&upLoadHttpFileProgress.isStop()){//用户主动取消上传
                        		results = "{\"flag\":\"flase\",\"msg\":\"已停止上传\"}";
                        		return results;
                        	}
                        	String content_str = Base64.encodeToString(mByte,0,bytesRead,Base64.DEFAULT);
                            // In form-urlencoded bodies '+' decodes as a space, so it is escaped
                            // as %2B to keep the Base64 text intact.
                            out.write(content_str.replace("+", "%2B"));
                            progress += bytesRead;
                            // progress counts bytes of the current file only; it restarts at 0 for
                            // each file.
                            publishProgress(new Integer[] {i,progress, currentSize});
                        }
                        mFileInputStream.close();
                    }
                }
                
                
                out.flush();
                // Sends the buffered body and waits for the server's status.
                int responseCode = conn.getResponseCode();
                // A non-200 status falls through to the fixed failure JSON after finally runs.
                if (HttpURLConnection.HTTP_OK == responseCode) {// 连接成功
                    /** 当返回值为OK 时，表示连接成功 */
                    InputStream in = conn.getInputStream();
                    /** 用BufferedReader 包 装 输 入 流 */
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                    		in,"utf-8"));
                    results = "";
                    String line;
                    while ((line = reader.readLine()) != null) {
                        results += line;
                    }
                    reader.close();
                    return results;
                }
                out.close();
            } catch (MalformedURLException e) {
                // A malformed URL returns failure JSON carrying the exception message.
                return "{\"flag\":\"false\",\"msg\":\"" + e.getMessage() + "\"}";
            } catch (IOException e) {
                if(e.getClass().equals(RuntimeException.class)){
                	return "{\"flag\":\"false\",\"msg\":\"时间超时\"}";
                }
                return "{\"flag\":\"false\",\"msg\":\" \"}";
            } catch (Exception e) {
            	 e.printStackTrace();
                 // A plain RuntimeException gets a fixed message; any other exception returns its
                 // own message.
                 if(e.getClass().equals(RuntimeException.class)){
                	 return "{\"flag\":\"false\",\"msg\":\"内存超出异常\"}";
                 }else{
                	 return "{\"flag\":\"false\",\"msg\":\"" + e.getMessage() + "\"}";
                 }
            } finally {
                try {
                    if (mFileInputStream != null) {
                        mFileInputStream.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 上传附件请求失败
            results =  "{\"flag\":\"false\",\"msg\":\"服务器上传附件失败\"}";
        }
        // Reached for the missing-list case and for a non-200 response.
        return results;
	}
	
	@Override
	protected void onPreExecute() {
		 LogUtils.d("debug","开始上传了！");
	}
	
	@Override
	protected void onPostExecute(String result) {
		if(upLoadHttpFileProgress!=null){
			// Gets the server body or one of the failure JSON strings built above.
			upLoadHttpFileProgress.onPostExecute(result);
		}
	}
	
	@Override
	protected void onProgressUpdate(Integer... values) {
		if(null!=upLoadHttpFileProgress){
			// values holds the (index, bytes sent, file size) triple published in doInBackground.
			upLoadHttpFileProgress.onProgressUpdate(values[0],values[1],values[2]);
		}
		
	}

}
