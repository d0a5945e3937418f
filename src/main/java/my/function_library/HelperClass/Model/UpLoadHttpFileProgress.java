package my.function_library.HelperClass.Model;

/**
 * Callback for UpLoadHttpFileAsyncTask; both abstract methods are called on the UI thread. Calling
 * setStop(true) ends the upload before its next chunk.
 */
public abstract class UpLoadHttpFileProgress {
	 private boolean stop = false;
	/**
	 * 文件上传进度,
	 * @param index     第几个上传文件索引
	 * @param current   当前上传大小
	 * @param allsize  总大小
	 */
	public abstract  void onProgressUpdate(int index,int current,int allsize);
	/**
	 * 上传附件请求结束
	 * @param result  附件请求结果(是JSON格式的)
	 */
	public abstract void onPostExecute(String result);
	
	public final boolean isStop() {
		return stop;
	}

	public final void setStop(boolean stop) {
		this.stop = stop;
	}
}
