package com.caldebex.photon.ui.nft.base;

/**
 * A value posted through LiveData that is to be handled once (a message, a navigation), even
 * when the observer is attached again.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    /**
     * The content the first time, null afterwards.
     */
    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    /**
     * The content, whether handled or not.
     */
    public T peekContent() {
        return content;
    }
}
