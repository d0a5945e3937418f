/*
 * Lets Volley send its requests through OkHttp. performRequest derives a client with per-request
 * timeouts and copies the URL and headers into an okhttp3 request. It sets the method and body,
 * executes the call on the calling thread, and converts the result into an Apache
 * BasicHttpResponse. That response carries the status line, a streaming entity and every response
 * header. Exceptions from OkHttp or from the request's body methods propagate to Volley unchanged.
 */
package my.function_library.HelperClass.Model;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley的HttpStack，请求通过OkHttp发送
 */
public class OkHttpStack implements HttpStack {
    /**
     * This is the base client; newBuilder copies its configuration and shares its connection pool
     * and dispatcher with each derived client.
     */
    private final OkHttpClient mClient;

    public OkHttpStack(OkHttpClient client) {
        mClient = client;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // The request's own timeout (its retry policy's current value) applies to every phase.
        int timeoutMs = request.getTimeoutMs();
        // Each phase gets the full value, e.g. a 2500ms timeout allows 2500ms to connect, and
        // 2500ms each for any read or write.
        OkHttpClient client = mClient.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(request.getUrl());

        // Request headers first, then the cache headers Volley adds, as HurlStack does.
        Map<String, String> headers = request.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header() replaces any earlier value with the same name, so an entry in
            // additionalHeaders overrides a request header of the same name.
            builder.header(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }

        setConnectionParametersForRequest(builder, request);

        // execute blocks until the response headers arrive; an IOException here reaches Volley,
        // which applies its retry policy.
        Response okResponse = client.newCall(builder.build()).execute();

        BasicStatusLine statusLine = new BasicStatusLine(
                parseProtocol(okResponse.protocol()), okResponse.code(), okResponse.message());
        BasicHttpResponse response = new BasicHttpResponse(statusLine);
        // The entity wraps the live body stream and nothing is read here, so the caller reads and
        // closes it.
        response.setEntity(entityFromOkHttpResponse(okResponse));

        Headers responseHeaders = okResponse.headers();
        for (int i = 0; i < responseHeaders.size(); i++) {
            // addHeader keeps repeated names, such as several Set-Cookie lines, as separate
            // headers.
            response.addHeader(new BasicHeader(responseHeaders.name(i), responseHeaders.value(i)));
        }
        return response;
    }

    private static HttpEntity entityFromOkHttpResponse(Response okResponse) {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = okResponse.body();
        if (body != null) {
            entity.setContent(body.byteStream());
            // OkHttp reports -1 when the length is unknown, and that value is passed on unchanged.
            entity.setContentLength(body.contentLength());
            if (body.contentType() != null) {
                entity.setContentType(body.contentType().toString());
            }
        }
        // This is null when the response has no Content-Encoding header.
        entity.setContentEncoding(okResponse.header("Content-Encoding"));
        return entity;
    }

    @SuppressWarnings("deprecation")
    private static void setConnectionParametersForRequest(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        switch (request.getMethod()) {
            // This is the deprecated method value, for which Volley supplies getPostBody and
            // getPostBodyContentType.
            case Request.Method.DEPRECATED_GET_OR_POST:
                // A body makes it a POST, otherwise a GET.
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                } else {
                    builder.get();
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OkHttp accepts a null body for OPTIONS and TRACE, so none is attached.
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            default:
                // An unrecognised method value fails here, before any network call is made.
                throw new IllegalStateException("Unknown method type.");
        }
    }

    private static RequestBody createRequestBody(Request<?> request) throws AuthFailureError {
        // OkHttp needs a body for POST, PUT and PATCH, so a missing one is sent empty.
        byte[] body = request.getBody();
        if (body == null) {
            body = new byte[0];
        }
        // The content type comes from the Volley request, so a subclass that changes
        // getBodyContentType also changes what is sent.
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private static ProtocolVersion parseProtocol(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion("HTTP", 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion("HTTP", 1, 1);
            case SPDY_3:
                // SPDY/3 is reported as protocol version 3.1.
                return new ProtocolVersion("SPDY", 3, 1);
            case HTTP_2:
            case H2_PRIOR_KNOWLEDGE:
                return new ProtocolVersion("HTTP", 2, 0);
            default:
                // Any protocol not listed above is reported as HTTP/1.1.
                return new ProtocolVersion("HTTP", 1, 1);
        }
    }
}
