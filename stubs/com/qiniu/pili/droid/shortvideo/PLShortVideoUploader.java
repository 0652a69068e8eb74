// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the uploader to Qiniu's storage service, which cannot be reached from this host. With the
// app's base-URL setting on, it posts the file with its key and token as a form to the setting's server (naming the
// storage host in X-Forwarded-Host, as the app's S3 client does), reports the share of the file sent, and hands on
// the server's JSON answer (key and hash); without the setting every upload reports failure.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.caldebex.photon.utils.SharePreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class PLShortVideoUploader {
    private static final String UPLOAD_HOST = "upload.qiniup.com";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Context context;
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;
    private Call call;

    /**
     * The upload setting is ignored here, while the library's uploader is configured by it.
     */
    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
        this.context = context.getApplicationContext();
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        if (!SharePreferenceUtils.getHasChangeUrl(context)) {
            if (resultListener != null) {
                resultListener.onUploadVideoFailed(PLErrors.NOT_AVAILABLE, "Qiniu upload service is not available");
            }
            return;
        }
        File file = new File(filePath);
        RequestBody content = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.get("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        sent += read;
                        if (progressListener != null) {
                            progressListener.onUploadProgress(key, (double) sent / Math.max(1, file.length()));
                        }
                    }
                }
            }
        };
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("key", Objects.toString(key, "")).addFormDataPart("token", Objects.toString(token, ""))
                .addFormDataPart("file", file.getName(), content).build();
        Request request = new Request.Builder().url(SharePreferenceUtils.getBaseUrl(context, SharePreferenceUtils.DEBUG_BASEURL))
                .header("X-Forwarded-Host", UPLOAD_HOST).post(form).build();
        call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && resultListener != null) {
                    resultListener.onUploadVideoFailed(PLErrors.NOT_AVAILABLE, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String answer = response.body().string();
                JSONObject json = null;
                try {
                    json = response.isSuccessful() ? new JSONObject(answer) : null;
                } catch (JSONException e) {
                    // not the storage's answer: reported as a failure below
                }
                if (json != null) {
                    resultListener.onUploadVideoSuccess(json);
                } else {
                    resultListener.onUploadVideoFailed(response.code(), answer);
                }
            }
        });
    }

    public void cancelUpload() {
        if (call != null) {
            call.cancel();
        }
    }
}
