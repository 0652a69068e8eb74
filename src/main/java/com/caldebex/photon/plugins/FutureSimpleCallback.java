/*
 * A FutureListener whose start and done callbacks do nothing, so subclasses override only the ones
 * they need.
 */
package com.caldebex.photon.plugins;

import com.caldebex.photon.plugins.services.FutureListener;

public class FutureSimpleCallback<Result> implements FutureListener<Result> {
    @Override
    public void onFutureStart() {

    }

    @Override
    public void onFutureDone(Result result) {

    }
}
