/*
 * Base for services that ServiceManager builds through a Context constructor; here both dispose
 * hooks do nothing.
 */
package com.caldebex.photon.plugins.services;

import android.content.Context;

public class BaseService {
	private final static String TAG = "BaseService";

	protected Context mContext;

	public BaseService(Context context) {
		this.mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	public void dispose() {}

	public void silentlyDispose() {}
}
