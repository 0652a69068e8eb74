/*
 * Callback pair for a background job: a start notice, then the result.
 */
package com.caldebex.photon.plugins.services;

public interface FutureListener<Result> {

	public void onFutureDone(Result result);

	public void onFutureStart();
}
