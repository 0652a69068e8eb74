package com.caldebex.photon.model.base;

/**
 * Receiver of the data an asynchronous task produces.
 */
public interface IGetDataDelegate<T> {
}
