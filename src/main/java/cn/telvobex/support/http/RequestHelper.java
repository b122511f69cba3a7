/*
 * Sends app requests to the backend in two ways: one shared async HTTP client for form posts, and
 * Retrofit services on OkHttp that are built on first use. postJson sends the request's Gson text
 * in a single "json" field. postRestful and postPayRequest send the request's declared fields by
 * reflection, and upload sends file-less requests through one of these or starts a multipart
 * upload. Each post sets timeouts on the shared client first. A non-empty debug URL, read from
 * preferences at class load, replaces both base URLs.
 */
package cn.telvobex.support.http;

import okhttp3.OkHttpClient;

import android.content.Context;
import android.util.Log;

import cn.telvobex.AppAccessor;
import cn.telvobex.feparks.api.AppUpgradeApi;
import cn.telvobex.feparks.api.PointMallApi;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageRequest;
import cn.telvobex.feparks.model.protocol.pay.GetPayTokenRequest;
import cn.telvobex.support.converter.GsonConverterFactory2;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.utils.StringUtils;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.RequestParams;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestHelper {
    public static String appCode = "bjwj";
    private static String secureBaseUrl = "https://m.service.example:8443";
    private static String baseUrl = "http://m.service.example";
    private static String helpUrl = "http://www.help.example/?p=8312";
    /**
     * When non-empty this replaces both base URLs; the static block reads it back from the same
     * preferences key that setDebugUrl writes.
     */
    private static String debugUrl = null;

    /**
     * Every form post in this class uses this one client, and getHttpClient hands it out, so its
     * timeout and SSL settings apply to all of them.
     */
    private static AsyncHttpClient asyncClient = new AsyncHttpClient() {
        // the client's one context is shared by all requests, and HttpClient keeps each request's connection in
        // it: a request running beside another would read the other's connection, released under it
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };
    private static Gson gson = new Gson();
    /**
     * Built on first use by the getters below and cleared by reset().
     */
    private static AppUpgradeApi apiService;
    private static PointMallApi cookieApiService;

    static {
        // Runs once, at class load, so the shared client has its trust store before the first
        // post.
        initSslSocketFactory();
        debugUrl = UserPrefs.getInstance().get("debug_url", "");
    }

    /**
     * Without file content nothing multipart happens: the request part is posted as a form
     * request, and the returned HttpMultipartUpload is never started, so cancel() on it stops
     * nothing. With files, the upload runs on its own thread and the same object is returned.
     */
    public static <T extends Response> HttpMultipartUpload upload(FileRequest request, FileUploadHandler<T> handler) {
        HttpMultipartUpload upload = new HttpMultipartUpload();
        if (request.getFileContent() == null) {
            if (request.getRequestContent() instanceof Request4RESTful) {
                RequestHelper.postRestful((Request4RESTful) request.getRequestContent(), handler);
            } else {
                RequestHelper.postJson(request.getRequestContent(), handler);
            }
        } else {
            upload.upload(request, handler);
        }
        return upload;
    }

    public static String getHelpUrl() {
        return helpUrl;
    }

    /**
     * Timeouts live on the shared client, not on each request, so whatever one post sets stays in
     * force until the next post sets them again.
     */
    private static void setTimeouts(int timeout, int maxRetries, int retrySleepMillis) {
        asyncClient.setMaxRetriesAndTimeout(maxRetries, retrySleepMillis);
        asyncClient.setTimeout(timeout);
    }

    public static <K extends Request4RESTful, T extends Response> void postPayRequest(K request, ResponseHandler<T> handler) {
        // Pay-token and launch-image requests get a 3000 ms timeout with zero retries. Every other
        // pay request uses the 10000 ms, five-retry default.
        if (request instanceof GetPayTokenRequest || request instanceof LaunchImageRequest) {
            setTimeouts(3000, 0, 1000);
        } else {
            applyDefaultTimeout();
        }
        RequestParams params = new RequestParams();
        addReflectedParams(request, params);
        if (StringUtils.isNotEmpty(request.getPageNumber())) {
            params.put("pageNumber", request.getPageNumber());
        }
        if (StringUtils.isNotEmpty(request.getSearchKey())) {
            params.put("searchKey", request.getSearchKey());
        }
        // For example, getUrl() "order" posts to the HTTPS base (or the debug URL) plus
        // "/pay/order".
        String url = getSecureBaseUrl() + "/pay/" + request.getUrl();
        asyncClient.post(url, params, handler);
    }

    /**
     * Sends each field declared by the request's own class, static ones included, under its name
     * with its current value. Inherited fields are skipped, because getDeclaredFields leaves them
     * out. An IllegalAccessException ends the loop, so fields after it are not added.
     */
    private static void addReflectedParams(Request4RESTful request, RequestParams params) {
        try {
            Class<?> clazz = request.getClass();
            Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                field.setAccessible(true);
                Object value = field.get(request);
                params.put(field.getName(), value);
                Log.e("Test", "post Param name:" + field.getName() + "\t" + " value = " + value);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole request goes as Gson text in one "json" form field, always to the "/mobile"
     * endpoint.
     */
    public static <K extends Request, T extends Response> void postJson(K request, ResponseHandler<T> handler) {
        applyDefaultTimeout();
        RequestParams params = new RequestParams();
        Log.e("dd", "请求内容---》 " + gson.toJson(request));
        params.put("json", gson.toJson(request));
        asyncClient.post(getMobileUrl(), params, handler);
    }

    /**
     * Retrofit services that are already built keep their old base URL until reset().
     * HttpMultipartUpload's upload URL was fixed when that class loaded.
     */
    public static void setDebugUrl(String url) {
        debugUrl = url;
        UserPrefs.getInstance().put("debug_url", url);
    }


    public static AppUpgradeApi getApiService() {
        if (apiService == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory2.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(AppUpgradeApi.class);
        }
        return apiService;
    }

    /**
     * request.getUrl() is appended straight to the base URL, so any leading slash must come from
     * it. pageNumber and searchKey are added only when non-empty.
     */
    public static <K extends Request4RESTful, T extends Response> void postRestful(K request, ResponseHandler<T> handler) {
        applyDefaultTimeout();
        RequestParams params = new RequestParams();
        addReflectedParams(request, params);
        if (StringUtils.isNotEmpty(request.getPageNumber())) {
            params.put("pageNumber", request.getPageNumber());
        }
        if (StringUtils.isNotEmpty(request.getSearchKey())) {
            params.put("searchKey", request.getSearchKey());
        }
        asyncClient.post(getBaseUrl() + request.getUrl(), params, handler);
    }

    public static PointMallApi getCookieApiService() {
        // The jar keeps cookies in SharedPreferences through the app context. It is attached only
        // when the service is first built; that service uses 10 s timeouts and the standard Gson
        // converter.
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(AppAccessor.getContext()));
        if (cookieApiService == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            cookieApiService = retrofit.create(PointMallApi.class);
        }
        return cookieApiService;
    }

    public static String getBaseUrl() {
        String url;
        if (StringUtils.isNotEmpty(debugUrl)) {
            url = debugUrl;
            Log.e("XHttpClient", "debug url is " + debugUrl);
        } else {
            url = baseUrl;
        }
        return url;
    }

    /**
     * When a debug URL is set, pay requests go to that same URL rather than to a separate HTTPS
     * host.
     */
    public static String getSecureBaseUrl() {
        String url;
        if (StringUtils.isNotEmpty(debugUrl)) {
            url = debugUrl;
            Log.e("XHttpClient", "debug url is " + debugUrl);
        } else {
            url = secureBaseUrl;
        }
        return url;
    }

    public static String getMobileUrl() {
        return getBaseUrl() + "/mobile";
    }

    public static String getPrePayUrl() {
        return getBaseUrl() + "/mobilev2/ywt/prePay";
    }

    public static AsyncHttpClient getHttpClient() {
        return asyncClient;
    }

    /**
     * The next getter call rebuilds each service with the current getBaseUrl(), for example after
     * setDebugUrl.
     */
    public static void reset() {
        apiService = null;
        cookieApiService = null;
    }

    /**
     * Loads a BKS trust store from the app's assets and makes the shared client trust servers by
     * it, with strict host name checks. Any failure, such as a missing asset or a null context, is
     * only logged, and the client keeps its default socket factory.
     */
    private static void initSslSocketFactory() {
            try {
                KeyStore trustStore;
                SSLSocketFactory socketFactory;
                try (InputStream in = AppAccessor.getContext().getAssets().open("m_server_trust.keystore")) {
                    trustStore = KeyStore.getInstance("BKS");
                    trustStore.load(in, "KEYSTORE_PASSWORD".toCharArray());
                }
                socketFactory = new SSLSocketFactory(trustStore);
                socketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
                asyncClient.setSSLSocketFactory(socketFactory);
            } catch (Exception e) {
                Log.e("XHttpClient", e.getMessage(), e);
            }
    }


    /**
     * Default for ordinary posts: a 10000 ms timeout and up to 5 retries, 1500 ms apart.
     */
    private static void applyDefaultTimeout() {
        setTimeouts(10000, 5, 1500);

    }
}
