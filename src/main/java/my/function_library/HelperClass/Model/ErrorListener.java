package my.function_library.HelperClass.Model;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley错误响应监听器
 */
public abstract class ErrorListener implements Response.ErrorListener {
	/**
	 * Volley错误响应
	 * @param error
	 */
	@Override
	final public void onErrorResponse(VolleyError error) {
		// Final, so every Volley error goes through ErrorResponse and subclasses handle it in one
		// place.
		ErrorResponse(error);
	}

	/**
	 * 错误响应
	 * @param error
	 * @param <T>
	 */
	public abstract <T extends Exception> void ErrorResponse(T error);
}
