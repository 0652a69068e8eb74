package com.caldebex.photon.utils.websocket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.caldebex.photon.configuration.HttpConstants;
import com.caldebex.photon.model.bean.token.Session;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps one OkHttp websocket to WebSocketSetting's URL and reports its events and messages to the
 * page on the main thread. Sends the session's Authorization header when signed in.
 */
public class WebSocketServiceConnectManager {
    private static final int NORMAL_CLOSURE = 1000;

    private final Context mContext;
    private final IWebSocketPage mPage;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient mClient = new OkHttpClient();
    private WebSocket mWebSocket;
    private BroadcastReceiver mNetworkReceiver;

    public WebSocketServiceConnectManager(Context context, IWebSocketPage page) {
        mContext = context.getApplicationContext();
        mPage = page;
    }

    public void onCreate() {
        if (WebSocketSetting.isReconnectWithNetworkChanged()) {
            mNetworkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (NetworkUtils.isConnected()) {
                        reconnect();
                    }
                }
            };
            mContext.registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        mPage.onServiceBindSuccess();
        connect();
    }

    public synchronized void reconnect() {
        disconnect();
        connect();
    }

    public synchronized void disconnect() {
        if (mWebSocket != null) {
            mWebSocket.close(NORMAL_CLOSURE, null);
            mWebSocket = null;
        }
    }

    public synchronized void onDestroy() {
        if (mNetworkReceiver != null) {
            mContext.unregisterReceiver(mNetworkReceiver);
            mNetworkReceiver = null;
        }
        disconnect();
    }

    private synchronized void connect() {
        String url = WebSocketSetting.getConnectUrl();
        if (TextUtils.isEmpty(url) || mWebSocket != null) {
            return;
        }
        Request.Builder builder = new Request.Builder().url(url).header("User-Agent", HttpConstants.buildUserAgent());
        String accessToken = Session.tryToGetAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header("Authorization", HttpConstants.buildHeader(accessToken));
        }
        mWebSocket = mClient.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                mHandler.post(mPage::onConnected);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                mHandler.post(() -> mPage.onMessageResponse(new Response(text)));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(NORMAL_CLOSURE, null);
                mHandler.post(mPage::reconnect);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                mHandler.post(mPage::onDisconnected);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                synchronized (WebSocketServiceConnectManager.this) {
                    if (mWebSocket == webSocket) {
                        mWebSocket = null;
                    }
                }
                mHandler.post(() -> mPage.onConnectError(t));
            }
        });
    }
}
