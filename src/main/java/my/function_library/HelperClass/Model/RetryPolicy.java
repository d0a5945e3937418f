package my.function_library.HelperClass.Model;

/**
 * Volley请求的重试策略
 */
public interface RetryPolicy extends com.android.volley.RetryPolicy {
}
