/*
 * Callback base for DownHttpFileAsyncTask: the task reads isStop between reads to cancel, and
 * subclasses receive byte progress and the final JSON result on the UI thread.
 */
package my.function_library.HelperClass.Model;

public abstract class DownHttpFileProgress {
    private boolean stop;

    public DownHttpFileProgress(){
        stop = false;
    }

    public final boolean isStop() {
        return stop;
    }

    public final void setStop(boolean stop) {
        this.stop = stop;
    }

    public abstract void onProgressUpdate(int currentBytes,int totalBytes);

    public abstract void onPostExecute(String result);
}
