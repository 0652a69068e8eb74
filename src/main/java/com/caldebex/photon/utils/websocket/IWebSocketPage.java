/*
 * Implemented by the screen that owns the websocket. WebSocketServiceConnectManager posts
 * connection events, received messages and reconnect requests to it.
 */
package com.caldebex.photon.utils.websocket;

/**
 * Callbacks of the websocket connection, all on the main thread.
 */
public interface IWebSocketPage {
    void reconnect();

    void onConnected();

    void onConnectError(Throwable e);

    void onDisconnected();

    void onMessageResponse(Response response);

    void onServiceBindSuccess();

    void sendText(String text);

    void onSendMessageError(ErrorResponse errorResponse);
}
