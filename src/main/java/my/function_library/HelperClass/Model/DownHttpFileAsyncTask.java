/*
 * Downloads a URL into a file on a background thread and reports progress and outcome through a
 * DownHttpFileProgress. doInBackground streams the response into the file in 3072-byte chunks,
 * publishing bytes read and total after each chunk, and stops early when the callback's stop flag
 * is set. The result is a JSON string in the flag/msg shape that
 * DefaultSuccessListener.getJsonObjectRules reads.
 */
package my.function_library.HelperClass.Model;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownHttpFileAsyncTask extends AsyncTask<String, Integer, String>{
    private String url;
    private DownHttpFileProgress downHttpFileProgress;
    private File file;
    /**
     * The arguments passed to execute are ignored; the URL and target file come only from this
     * constructor.
     */
    public DownHttpFileAsyncTask(String url,File file,DownHttpFileProgress downHttpFileProgress){
        this.url = url;
        this.file = file;
        this.downHttpFileProgress = downHttpFileProgress;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        String s;
        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection httpurlconnection = null;
        try {

                URL url = new URL(this.url);
                if(LogUtils.getMaxLevel()>=3) {
                    LogUtils.d("debug", this.url);
                }
                httpurlconnection = (HttpURLConnection) url.openConnection();
                httpurlconnection.setDoInput(true);
                httpurlconnection.setUseCaches(false);
                // The connect timeout is 60,000 ms (60 s) and the read timeout is 1,800,000 ms (30
                // min).
                httpurlconnection.setConnectTimeout(60000);
                httpurlconnection.setReadTimeout(1800000);
                httpurlconnection.setRequestMethod("GET");
                // This is -1 when the server sends no length, so totalBytes reported to the
                // callback can be -1.
                int filelength = httpurlconnection.getContentLength();
                int readl = 0;

                input = httpurlconnection.getInputStream();
                output = new FileOutputStream(file);
                byte buffer[] = new byte[3072];
                int count;

                // Stops at end of stream or when the progress callback asks to stop
                while ((count = input.read(buffer)) > 0 && (downHttpFileProgress==null || !downHttpFileProgress.isStop())) {
                    readl += count;
                    output.write(buffer, 0, count);
                    // For a 10,000-byte body whose reads fill the buffer, the callback sees 3072,
                    // 6144, 9216 and then 10000.
                    publishProgress(new Integer[] { readl,filelength});
                }
            // flag is the string "true", which getAsBoolean still reads as true.
            s = "{\"flag\":\"true\",\"data\":\"\"}";

        } catch (final MalformedURLException urlException)
        {
            s = "{\"flag\":\"false\",\"msg\":\""+urlException.getMessage()+"\"}";
        } catch (final IOException ex)
        {
            if(ex.getClass().equals(java.lang.RuntimeException.class)){
                s = "{\"flag\":\"false\",\"msg\":\"时间超时\"}";
            }else {
                s = "{\"flag\":\"false\",\"msg\":\""+ex.getMessage()+"\"}";
            }
        } catch (Exception ex)
        {
            s = "{\"flag\":\"false\",\"msg\":\""+ex.getMessage()+"\"}";
        }
        finally
        {
            // Closing here frees the file and the connection whether the download succeeded or
            // threw.
            try
            {
                if (output != null){output.close();}
                if (input != null){input.close();}
                if (httpurlconnection != null){ httpurlconnection.disconnect();}
            } catch (final IOException eio)
            {
                eio.printStackTrace();
            }
        }
        return s;
    }

    @Override
    protected void onPostExecute(String result) {
        // AsyncTask runs this on the UI thread, so the callback may touch views.
        if(downHttpFileProgress!=null){
            downHttpFileProgress.onPostExecute(result);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if(downHttpFileProgress!=null){
            downHttpFileProgress.onProgressUpdate(values[0],values[1]);
        }
    }
}
