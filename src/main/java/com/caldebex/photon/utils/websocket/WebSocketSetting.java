/*
 * Process-wide static values with no locking. The URL is read on every connect, and the network
 * flag only once, in onCreate. A null or empty URL makes connect do nothing.
 */
package com.caldebex.photon.utils.websocket;

/**
 * Settings read by WebSocketServiceConnectManager when it connects; set them before onCreate.
 */
public class WebSocketSetting {
    private static String connectUrl;
    private static boolean reconnectWithNetworkChanged;

    public static String getConnectUrl() {
        return connectUrl;
    }

    public static void setConnectUrl(String connectUrl) {
        WebSocketSetting.connectUrl = connectUrl;
    }

    public static boolean isReconnectWithNetworkChanged() {
        return reconnectWithNetworkChanged;
    }

    public static void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
        WebSocketSetting.reconnectWithNetworkChanged = reconnectWithNetworkChanged;
    }
}
