/*
 * Adapts the app's network stack, app start-up and activity callbacks by implementing ConfigModule
 * for the framework. applyOptions fixes the base URL first, then registers a handler that rewrites
 * every outgoing request: it sets the User-Agent, client and auth headers, adds a shared set of
 * common parameters to the query string or body, and signs them with sign using one timestamp. The
 * same handler clears a string "data" field from failed JSON responses. The remaining hooks set
 * timeouts, host redirection, Gson and RxCache options, logging, analytics and utility
 * initialisation.
 */
package com.caldebex.photon.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ParseException;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.ViewTarget;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.openId.OpenUDID_manager;
import com.caldebex.photon.configuration.HttpConstants;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.Constant;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 全局配置{@link ConfigModule} 的实现类, 用于配置框架中的各种依赖的初始化参数
 *
 */
public class GlobalConfiguration implements ConfigModule {
    /**
     * Log tag for the error and lifecycle logging below.
     */
    private final static String TAG = GlobalConfiguration.class.getSimpleName();

    /**
     * Fills the framework's global builder. The URL override at the top must run before
     * builder.baseurl reads Constant.BASE_URL. The version and app name are read once here and
     * captured by the request handler for every later request.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        final String appShortVersion = PixgramUtils.getShortAppVersionName();
        final String appName = AppUtils.getAppName();

        if (SharePreferenceUtils.getHasChangeUrl(context)) {
            Constant.BASE_URL = SharePreferenceUtils.getBaseUrl(context, SharePreferenceUtils.DEBUG_BASEURL);
            Constant.SOCKET_URL = Constant.BASE_URL.replaceFirst("^http", "ws") + "websocket?version=2";
        }
        builder.baseurl(Constant.BASE_URL)
                .globalHttpHandler(new GlobalHttpHandler() {
                    // Runs on each raw response body string and returns either the original
                    // response or a rebuilt one.
                    @Override
                    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
                        try {
                            LogUtils.iTag("httpResponse", response.request().url(), httpResult);
                            JSONObject jsonObject = new JSONObject(httpResult);
                            // Applies only when "code" is not "000" and "data" holds a string. If
                            // "data" is absent, get throws, the catch below logs it, and the
                            // response passes through unchanged.
                            if (!"000".equals(jsonObject.optString("code")) && jsonObject.get("data") instanceof String) {
                                // In org.json, putting null removes the key, so the rebuilt body
                                // has no "data" field at all.
                                jsonObject.put("data",null);
                                LogUtils.iTag("httpResponse","删除data字段");
                                // The body is rebuilt from the decoded string, so Content-Encoding
                                // is cleared to stop the rebuilt JSON being treated as compressed.
                                return response.newBuilder()
                                        .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()))
                                        .header("Content-Encoding", "")
                                        .build();
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as a non-JSON body, falls through and
                            // returns the original response.
                            e.printStackTrace();
                        }

                        return response;
                    }

                    // Rewrites every request before it is sent. It adds the headers and the common
                    // parameters, then signs whatever ends up in the query or body. The branch is
                    // chosen by HTTP method and body type: GET, form, multipart, JSON, or anything
                    // else.
                    @Override
                    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                        String userAgent = HttpConstants.buildUserAgent();
                        final Request.Builder builder = chain.request().newBuilder();
                        String userAgentHeader = request.header("User-Agent"); // fix user-agent
                        builder.removeHeader("User-Agent");
                        // The app's own agent comes first, and any agent already on the request is
                        // appended. For example "App/1" plus "okhttp" gives "App/1 okhttp".
                        builder.addHeader("User-Agent", !TextUtils.isEmpty(userAgentHeader) ? userAgent + " " + userAgentHeader : userAgent);
                        builder.addHeader("PBTaskID", String.valueOf(1));
                        builder.addHeader("PBClientID", OpenUDID_manager.getOpenUDID());
                        Locale locale = Locale.getDefault();
                        String language = locale.getLanguage();
                        // Java's Locale reports Indonesian with the legacy code "in", so it is
                        // normalised to "id" before being sent.
                        if (!TextUtils.isEmpty(language) && language.equalsIgnoreCase("in")) {
                            //Indonesian's language setting
                            language = "id";
                        }
                        String accessToken = Session.tryToGetAccessToken();
                        // A token is attached only when one exists and the URL is not on
                        // notNeedTokenList. The same token is passed to sign below, so the
                        // signature includes it whether or not the header is sent.
                        if (!TextUtils.isEmpty(accessToken) && !notNeedToken(request)) {
                            builder.addHeader("Authorization", HttpConstants.buildHeader(Session.tryToGetAccessToken()));
                        }
                        // One timestamp value is used in the common parameters, the signature
                        // input and the timestamp header, so the three always agree.
                        String timeStamp = String.valueOf(System.currentTimeMillis());
                        // build common param
                        Map<String, String> getParam = new HashMap<>();
                        getParam.put("country", locale.getCountry());
                        getParam.put("language", language);
                        getParam.put("enableActivity", String.valueOf(true));
                        getParam.put("platform", String.valueOf(1));
                        getParam.put("appVersion", appShortVersion);
                        getParam.put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
                        getParam.put("deviceName", Build.MODEL);
                        getParam.put("timezone", TimeZone.getDefault().getID());
                        getParam.put("appName", appName);
                        getParam.put("timestamp", timeStamp);
                        getParam.put("channel", "ALi");
                        // This single iterator is shared by the branches below. Each loop that
                        // walks it leaves it at its end.
                        Iterator<String> it = getParam.keySet().iterator();
                        // build body param
                        RequestBody oldBody = chain.request().body();
                        //如果为get请求则通过url 传递参数
                        if (request.method().equalsIgnoreCase("GET")) {
                            // For GET, the common parameters are appended to the existing query.
                            // The signature is then computed over every query name in the final
                            // URL.
                            HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();
                            while (it.hasNext()) {
                                String key = it.next();
                                urlBuilder.addQueryParameter(key, getParam.get(key));
                            }
                            HttpUrl httpUrl = urlBuilder.build();
                            // queryParameter returns the first value for a name. A repeated name,
                            // such as an existing "language", is therefore signed with its first
                            // value only.
                            Map<String, String> tempMap = new HashMap<>();
                            Set<String> set = httpUrl.queryParameterNames();
                            for (String key : set) {
                                tempMap.put(key, httpUrl.queryParameter(key));
                            }
                            builder.addHeader("signature", sign(accessToken, tempMap, timeStamp));
                            builder.addHeader("timestamp", timeStamp);
                            return builder.url(urlBuilder.build()).build();
                        }
                        // For any other method, signatureMap starts with the common parameters.
                        // This loop runs the shared iterator to its end.
                        FormBody.Builder formBodyBuilder = new FormBody.Builder();
                        Map<String,String> signatureMap = new HashMap<>();
                        while (it.hasNext()) {
                            String key = it.next();
                            String value = getParam.get(key);
                            formBodyBuilder.add(key, value);
                            signatureMap.put(key,value);
                        }
                        RequestBody newBody = null;
                        // For form bodies, the old fields overwrite same-named common parameters
                        // in the signature map. The body, however, keeps both, because the two
                        // encoded strings are concatenated.
                        if (oldBody instanceof FormBody) {
                            FormBody formBody = (FormBody) oldBody;
                            for (int i = 0; i < formBody.size(); i++) {
                                signatureMap.put(formBody.name(i),formBody.value(i));
                            }
                            builder.addHeader("signature",sign(accessToken, signatureMap, timeStamp));
                            builder.addHeader("timestamp",timeStamp);

                            String oldParamString = bodyToString(request.body());
                            String newParamString = bodyToString(formBodyBuilder.build());
                            // An empty old form adds no leading "&". For example "a=1" becomes
                            // "a=1&country=US&...", while "" becomes "country=US&...".
                            String requestBodyString = oldParamString + ((oldParamString.length() > 0)?"&":"") + newParamString ;
                            newBody = FormBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), requestBodyString);
                        } else if (oldBody instanceof MultipartBody) {
                            List<MultipartBody.Part> partList = ((MultipartBody) oldBody).parts();
                            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(((MultipartBody) oldBody).type());
                            for (int i = 0 ; i < partList.size(); i++) {
                                multipartBuilder.addPart(partList.get(i));
                            }
                            String signature = sign(accessToken, signatureMap, timeStamp);
                            for (String key : getParam.keySet()) {
                                multipartBuilder.addFormDataPart(key, getParam.get(key));
                            }
                            builder.addHeader("signature", signature);
                            builder.addHeader("timestamp", timeStamp);
                            newBody = multipartBuilder.build();
                        } else if (oldBody != null && oldBody.contentType() != null) {
                            MediaType mediaType = oldBody.contentType();
                            if (mediaType != null) {
                                // For JSON, the body must parse as an object; an array or a
                                // primitive makes getAsJsonObject throw out of this method. Common
                                // parameters overwrite same-named keys in the object.
                                if (mediaType.type().equals("application") && mediaType.subtype().equals("json")) {
                                    String requestBodyString = bodyToString(oldBody);
                                    JsonObject jsonParams = (JsonObject) (new JsonParser().parse(requestBodyString).getAsJsonObject());
                                    for (String key : getParam.keySet()) {
                                        jsonParams.addProperty(key, getParam.get(key));
                                    }
                                    String jsonString = jsonParams.toString();
                                    // The JSON signature covers the lowercase MD5 of the merged
                                    // JSON text under the single key "body", plus the token and
                                    // timestamp that sign adds.
                                    signatureMap.clear();
                                    signatureMap.put("body", EncryptUtils.encryptMD5ToString(jsonString).toLowerCase());
                                    builder.addHeader("signature",sign(accessToken, signatureMap, timeStamp));
                                    builder.addHeader("timestamp",timeStamp);
                                    // The body sent is the same merged JSON that was hashed, so
                                    // the server can recompute the hash from the bytes it
                                    // receives.
                                    ByteString jsonByte = ByteString.encodeUtf8(jsonParams.toString());
                                    newBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonByte);
                                }
                            }
                        }
                        //添加自定义的请求体在这里，生成相应的RequestBody，赋值给newBody

                        if (newBody == null) {
                            // Handles bodies the branches above did not match, such as a missing
                            // body or a non-JSON typed body. Here the common parameters go into
                            // the URL instead of the body.
                            LogUtils.eTag(TAG, "########Custom request body,  you need support here########");
                            // url keeps the original query before any additions, so the old
                            // parameters can be added to the signature map afterwards.
                            HttpUrl.Builder urlBuilder = chain.request().url().newBuilder();
                            HttpUrl url = urlBuilder.build();
                            // The form-builder loop has already run it to its end, so the common
                            // parameters reach the URL through the signatureMap loop below.
                            while (it.hasNext()) {
                                String key = it.next();
                                urlBuilder.addQueryParameter(key, getParam.get(key));
                            }
                            Iterator<String> oldParams = url.queryParameterNames().iterator();
                            Iterator<String> iterator = signatureMap.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                urlBuilder.addQueryParameter(key, signatureMap.get(key));
                            }
                            builder.url(urlBuilder.build());
                            // Original query parameters are merged into the signature map only
                            // after the new URL is set. The signature thus covers old and common
                            // parameters, while the URL gains only the common ones a second time.
                            while (oldParams.hasNext()) {
                                String key = oldParams.next();
                                signatureMap.put(key,url.queryParameter(key));
                            }

                            builder.addHeader("signature",sign(accessToken, signatureMap, timeStamp));
                            builder.addHeader("timestamp",timeStamp);
                            // A request with no body gets a form body made of the common
                            // parameters.
                            newBody = oldBody != null ? oldBody : formBodyBuilder.build();
                        }
                        // The rebuilt body is attached by method. Any method other than PUT,
                        // DELETE or PATCH is rebuilt as POST.
                        if (request.method().equalsIgnoreCase("PUT")) {
                            return builder.put(newBody).build();
                        } else if (request.method().equalsIgnoreCase("DELETE")) {
                            return builder.delete(newBody).build();
                        } else if (request.method().equalsIgnoreCase("PATCH")) {
                            return builder.patch(newBody).build();
                        } else {
                            return builder.post(newBody).build();
                        }

                    }
                })
                .responseErrorListener((context1, t) -> {
                    // Every error is logged under the Catch-Error tag and then sorted by type. The
                    // network and parse branches take no further action.
                    Timber.tag("Catch-Error").w(t.getMessage());
                    if (t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
                    } else if (t instanceof HttpException) {
                        convertStatusCode((HttpException) t);
                    } else if (t instanceof JsonParseException
                            || t instanceof ParseException
                            || t instanceof JSONException
                            || t instanceof JsonIOException) {
                    }
                })
                .gsonConfiguration((context12, gsonBuilder) -> //这里可以自己自定义配置Gson的参数
                        gsonBuilder
                                .serializeNulls()
                                .enableComplexMapKeySerialization())
                .retrofitConfiguration((context13, retrofitBuilder) -> {
                    //这里可以自己自定义配置Retrofit的参数
                })
                .okhttpConfiguration((context14, okhttpBuilder) -> //这里可以自己自定义配置 OkHttp 的参数
                {
                    // Sets 60-second connect, read and write timeouts, and adds Stetho as a
                    // network interceptor so traffic shows in its inspector.
                    okhttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .addNetworkInterceptor(new StethoInterceptor());
                    if (SharePreferenceUtils.getHasChangeUrl(context14)) {
                        // the server the setting names also stands for the hosts services name in full: DigitalService's
                        // order host, CommonService's place search
                        HttpUrl server = HttpUrl.get(Constant.BASE_URL);
                        List<String> hosts = Arrays.asList("seckill.shop.example", "restapi.map.example");
                        okhttpBuilder.addInterceptor(chain -> chain.proceed(!hosts.contains(chain.request().url().host()) ? chain.request()
                                : chain.request().newBuilder().url(chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()).build()));
                    }
                })
                .printHttpLogLevel(RequestInterceptor.Level.NONE) // 打印 http 请求和响应日志
                .rxCacheConfiguration((context15, rxCacheBuilder) -> //这里可以自己自定义配置 RxCache 的参数
                {
                    // Lets RxCache serve expired cached data when the loader cannot provide fresh
                    // data.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    /**
     * Adds one AppLifecycles whose onCreate sets up logging, the Glide tag id and the utilcode
     * utilities. The other two hooks are empty.
     */
    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // AppLifecycles 的所有方法都会在基类Application的对应的生命周期中被调用,所以可以向List里添加一些框架或手动的初始化
        lifecycles.add(new AppLifecycles() {
            @Override
            public void attachBaseContext(Context base) {

            }

            @Override
            public void onCreate(Application application) {
                // Plants Timber's debug tree so Timber logs, including the error listener's, reach
                // Logcat.
                Timber.plant(new Timber.DebugTree());
                // Glide then stores its request under this resource id, leaving the view's plain
                // setTag free.
                ViewTarget.setTagId(R.id.glide_tag);
                // Utils.init must run before the utilcode helpers used elsewhere, such as LogUtils
                // and AppUtils, read the application.
                Utils.init(application);
            }

            @Override
            public void onTerminate(Application application) {

            }
        });
    }

    /**
     * Registers one callback that logs create, start and resume, and reports resume and pause to
     * analytics.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.d(TAG, "onActivityCreated() called with: activity = [" + activity + "], savedInstanceState = [" + savedInstanceState + "]");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils.d(TAG, "onActivityStarted() called with: activity = [" + activity + "]");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Analytics resume and pause are both guarded by the same check, so they are
                // reported as a matching pair whenever checkNeedShowProtocol is false.
                if (!PixgramUtils.checkNeedShowProtocol()) {
                    AnalyticsUtils.getInstance().onResume(activity);
                }
                LogUtils.d(TAG, "onActivityResumed() called with: activity = [" + activity + "]");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (!PixgramUtils.checkNeedShowProtocol()) {
                    AnalyticsUtils.getInstance().onPause(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Registers no fragment callbacks.
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }

    /**
     * Maps 500, 404, 403 and 307 to fixed messages. Any other code, such as 401, returns the
     * exception's own message.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }

    /**
     * URL fragments for which the Authorization header is left off.
     */
    static String[] notNeedTokenList = {"/api/nft/digital-collection/transfers"};

    /**
     * Matches by substring against the full URL string, query included. A null request therefore
     * counts as needing a token.
     */
    private static boolean notNeedToken(Request request) {
        if (request != null && request.url() != null) {
            String url = request.url().toString();
            for (String u : notNeedTokenList) {
                if (url.contains(u)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads a body fully into a buffer as UTF-8 text. A null body gives "", and an IOException
     * gives the literal text "did not work".
     */
    public static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Builds "key=value&" pairs in sorted key order, then adds "token=...&" when a token exists
     * and ends with "timestamp=...&secret=..." before taking the lowercase MD5 hex. For example
     * {b=2, a=1}, token T and timestamp 100 give "a=1&b=2&token=T&timestamp=100&secret=...". Keys
     * sort by String order, so uppercase sorts before lowercase, and a null value is written as
     * "null".
     */
    private String sign(String accessToken, Map<String, String> tempMap, String timeStamp) {
        ArrayList<String> keyList = new ArrayList<>(tempMap.keySet());
        Collections.sort(keyList);
        StringBuilder signBuilder = new StringBuilder();
        for (int i = 0; i < keyList.size(); i++) {
            String key = keyList.get(i);
            String value = tempMap.get(key);
            signBuilder.append(key).append("=").append(value).append("&");
        }
        if (!TextUtils.isEmpty(accessToken)) {
            signBuilder.append("token=").append(accessToken).append("&");
        }
        signBuilder.append("timestamp=").append(timeStamp).append("&secret=YOUR_SIGN_SECRET");
        return EncryptUtils.encryptMD5ToString(signBuilder.toString()).toLowerCase();
    }

}
