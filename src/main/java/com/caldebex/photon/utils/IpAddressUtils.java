/*
 * Asks the native isChinaIpAddress, off the main thread, whether the current IP is in China,
 * probing a primary and a spare domain. The caller's Runnable runs on the main thread only when
 * the answer is no.
 */
package com.caldebex.photon.utils;

import android.os.AsyncTask;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

/**
 * 判断用户ip地址是否是国内的
 */
public class IpAddressUtils {

	private static final String DETECT_DOMAIN = "primary-host.example";//检测的域名

	private static final String DETECT_SPARE_DOMAIN = "spare-host.example";//检测的备用域名

	static {
		// Loads the library that backs isChinaIpAddress. If loading fails, an error is thrown when
		// this class is first initialized.
		System.loadLibrary("_ip_utils");
	}

	/**
	 * 检测ip，如果ip不是国内地址，则执行Runnable
	 */
	public void checkIp(Runnable notInChina) {
		// With no network connection no task starts, so the Runnable is never run while offline.
		if (NetworkUtils.isConnected()) {
			CheckIpTask task = new CheckIpTask();
			task.notInChina = notInChina;
			task.execute("");
		}
	}

	public static native boolean isChinaIpAddress(String detectDomain, String spareDomain);

	private static class CheckIpTask extends AsyncTask<String, Integer, Boolean> {
		Runnable notInChina;

		@Override
		protected Boolean doInBackground(String... params) {
			return isChinaIpAddress(DETECT_DOMAIN, DETECT_SPARE_DOMAIN);
		}

		@Override
		protected void onPostExecute(Boolean isChina) {
			LogUtils.e("IpAddressUtils", "onPostExecute  = " + isChina);
			// A true result or a null Runnable both leave nothing to do.
			if (!isChina && notInChina != null) {
				notInChina.run();
			}
		}
	}

}
