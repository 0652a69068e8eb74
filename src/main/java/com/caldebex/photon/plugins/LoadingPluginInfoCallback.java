/*
 * Callback for plugin info loading: a pre step, background work returning T, then a post step with
 * that result.
 */
package com.caldebex.photon.plugins;

import android.os.Bundle;

/**
 * 用于在子线程或主线程中做一些额外操作
 *
 */

public interface LoadingPluginInfoCallback<T> {

    public T doInBackground(Bundle variables);

    public void onPreExecute(Boolean backgroundScan);

    public void onPostExecute(Boolean backgroundScan, T value);

}
