// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.http.log.RequestInterceptor: the OkHttp interceptor that hands
// each request and response to the app's GlobalHttpHandler and logs them at the configured Level.
package com.jess.arms.http.log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";

    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }

    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        this.mHandler = handler;
        this.mLevel = level == null ? Level.ALL : level;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mLevel == Level.ALL || mLevel == Level.REQUEST) {
            // Logs on one line with Log.d, whereas MVPArms prints requests and responses through
            // its FormatPrinter.
            Log.d(TAG, "--> " + request.method() + " " + request.url() + " " + bodyOf(request));
        }
        Response response = chain.proceed(request);
        String result = null;
        ResponseBody body = response.body();
        if (body != null && (mHandler != null || mLevel == Level.ALL || mLevel == Level.RESPONSE)) {
            // Read the body once and give the response a fresh copy of it.
            MediaType type = body.contentType();
            // Decodes the bytes as text whatever their media type or content encoding, whereas
            // MVPArms's interceptor parses only text-like bodies and first undoes gzip or zlib
            // encoding.
            byte[] bytes = body.bytes();
            Charset charset = type != null && type.charset() != null ? type.charset() : Charset.forName("UTF-8");
            result = new String(bytes, charset);
            response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
        }
        if (mLevel == Level.ALL || mLevel == Level.RESPONSE) {
            Log.d(TAG, "<-- " + response.code() + " " + response.request().url() + " " + result);
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(result, chain, response);
        }
        return response;
    }

    private static String bodyOf(Request request) {
        if (request.body() == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }
}
