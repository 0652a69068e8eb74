package com.caldebex.photon.utils;

/**
 * Receives the item of type T whose clear action was clicked.
 */
public interface SearchLocalHelperListener<T> {
    void onItemClearClick(T object);
}
