package my.function_library.HelperClass.Model;

/**
 * 默认重试策略：超时时间、重试次数、超时时间的增长倍数，
 * as Volley's own default policy (each retry grows the timeout by timeout * backoff).
 */
public class DefaultRetryPolicy extends com.android.volley.DefaultRetryPolicy implements RetryPolicy {

    /**
     * @param initialTimeoutMs 超时时间(毫秒)
     * @param maxNumRetries    最大重试次数
     * @param backoffMultiplier 超时时间的增长倍数
     */
    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
