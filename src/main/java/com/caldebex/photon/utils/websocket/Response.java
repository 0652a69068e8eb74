/*
 * Immutable holder that the connection manager creates for each received text frame before posting
 * it to the page.
 */
package com.caldebex.photon.utils.websocket;

/**
 * A text message received on the websocket.
 */
public class Response {
    private final String responseText;

    public Response(String responseText) {
        this.responseText = responseText;
    }

    public String getResponseText() {
        return responseText;
    }
}
