/*
 * Immutable pair of the text that failed to go out and the Throwable that stopped it, handed to
 * IWebSocketPage.onSendMessageError.
 */
package com.caldebex.photon.utils.websocket;

/**
 * A text that could not be sent, with the reason.
 */
public class ErrorResponse {
    private final String requestText;
    private final Throwable cause;

    public ErrorResponse(String requestText, Throwable cause) {
        this.requestText = requestText;
        this.cause = cause;
    }

    public String getRequestText() {
        return requestText;
    }

    public Throwable getCause() {
        return cause;
    }
}
