/*
 * Holds the Android package names of four map apps, which MapUtils passes to checkApkExist when
 * listing maps.
 */
package com.caldebex.photon.utils;

public interface MapConfig {

	/**
	 * 百度地图包名
	 */
	String BAIDU_MAP_PACKAGE_NAME = "com.baidu.BaiduMap";
	/**
	 * 高德地图包名
	 */
	String GAODE_MAP_PACKAGE_NAME = "com.autonavi.minimap";
	/**
	 * 腾讯地图包名
	 */
	String TENGXUN_MAP_PACKAGE_NAME = "com.tencent.map";
	/**
	 * Google地图包名
	 */
	String GOOGLE_MAP_PACKAGE_NAME = "com.google.android.apps.maps";
}
