package com.caldebex.photon.model.base;

/**
 * Receiver of the data an asynchronous task produces.
 */
public interface IGetDataDelegate<T> {
    void getDataSuccess(T data);

    void getDataFailed(Exception e);
}
