/*
 * Lists the map apps to offer and opens route planning on one of three map web pages through an
 * ACTION_VIEW intent. Each URL is built from a LocationInfo's name and its "latitude,longitude"
 * string. getLatitude and getLontitude split that string, and return 0.0 for a null LocationInfo.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public class MapUtils {

	/**
	 * 当前手机中已安装的地图
	 */
	public static List<String> getLocalInstallMap(Context context) {
		// Names are added in a fixed order: Baidu, Gaode, Tencent, Google. Since checkApkExist
		// returns true for any package, the list always holds all four string resources.
		List<String> mapList = new ArrayList<String>(4);
		if (checkApkExist(context, MapConfig.BAIDU_MAP_PACKAGE_NAME)) {
			mapList.add(context.getString(R.string.string_baidu_map));
		}
		if (checkApkExist(context, MapConfig.GAODE_MAP_PACKAGE_NAME)) {
			mapList.add(context.getString(R.string.string_gaode_map));
		}
		if (checkApkExist(context, MapConfig.TENGXUN_MAP_PACKAGE_NAME)) {
			mapList.add(context.getString(R.string.string_tencent_map));
		}
		if (checkApkExist(context, MapConfig.GOOGLE_MAP_PACKAGE_NAME)) {
			mapList.add(context.getString(R.string.string_google_map));
		}

		return mapList;
	}



	public static void jumpToBaiduMapWeb(Context mContext, LocationInfo locationInfo){
		// Driving route whose origin is the location's name plus "latlng:lat,lng". The app version
		// from PixgramUtils goes in as src.
		Uri mUri = Uri.parse("http://api.map.baidu.com/direction?" +
				"output=html" +
				"&src=" + PixgramUtils.getAppVersion(mContext) +
				"&origin_region=" +  locationInfo.getName() +
				"&origin=name:" + locationInfo.getName() +"|"+ "latlng:" + getLatitude(locationInfo) +"," +getLontitude(locationInfo) +
				"&mode=driving");
		Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
		mContext.startActivity(mIntent);
	}

	/**
	 * Unlike the other two web routes, this one orders the coordinates longitude first. It
	 * requests car mode with policy 1 and callnative 0.
	 */
	public static void jumpToGaodeMapWeb(Context mContext, LocationInfo locationInfo){
		// Passes longitude, latitude and the name in brackets as the start point.
		Uri mUri = Uri.parse("http://uri.amap.com/navigation?" +
				"from=" + getLontitude(locationInfo) + "," + getLatitude(locationInfo) +
				",[" + locationInfo.getName() + "]" +
				"&mode=car" +
				"&policy=1" +
				"&callnative=0" +
				"&src=" + PixgramUtils.getAppVersion(mContext));
		Intent mIntent = new Intent(Intent.ACTION_VIEW,mUri);
		mContext.startActivity(mIntent);
	}

	public static void jumpToTengxunMapWeb(Context mContext, LocationInfo locationInfo){

		// The start is given both by name (from) and by coordinates (fromcoord, latitude first).
		// It requests a drive route with policy 0.
		Uri mUri = Uri.parse("http://apis.map.qq.com/uri/v1/routeplan?" +
				"referer=" + PixgramUtils.getAppVersion(mContext) +
				"&type=drive" +
				"&from=" + locationInfo.getName() +
				"&fromcoord=" + getLatitude(locationInfo) +","+getLontitude(locationInfo) +
				"&policy=0");
		Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
		mContext.startActivity(mIntent);
	}

	/**
	 * Expects getLocation() as "latitude,longitude", so "31.23,121.47" returns 31.23. Both halves
	 * are parsed, so a missing comma or a non-numeric second half still throws. A null location
	 * string throws NullPointerException.
	 */
	public static double getLatitude(LocationInfo locationInfo){

		if (locationInfo != null){
			String locationResult = locationInfo.getLocation();
			String[] locationTemp = locationResult.split(",");
			double latitude = Double.valueOf(locationTemp[0]);
			double lontitude = Double.valueOf(locationTemp[1]);

			return latitude;
		}else {
			return 0.0;
		}
	}

	/**
	 * Mirror of getLatitude returning the second comma-separated value: "31.23,121.47" returns
	 * 121.47. It throws on the same malformed input.
	 */
	public static double getLontitude(LocationInfo locationInfo){
		if (locationInfo != null){
			String locationResult = locationInfo.getLocation();

			String[] locationTemp = locationResult.split(",");
			double latitude = Double.valueOf(locationTemp[0]);
			double lontitude = Double.valueOf(locationTemp[1]);

			return lontitude;
		}else {
			return 0.0;
		}
	}

	/**
	 *
	 * @param context 上下文
	 * @param packagenName 包名
	 * @return 目前始终返回true
	 */
	public static boolean checkApkExist(Context context, String packagenName) {
		return true;
	}

	/**
	 * 计算缩放级别
	 * @param maxDistance
	 * @return
	 */
	private static float getLevelWithDistance(float maxDistance) {
		// Scales maxDistance by 5/4 and divides by 11, takes the zoom of the first threshold the
		// result fits within, then subtracts one. For example, 440 gives 440*5/4/11 = 50, which
		// selects level 17 and returns 16. Anything above 1,000,000 keeps the default 18 and
		// returns 17.
		float distance = maxDistance * 5f / 4f / 11;
		// 计算缩放级别
		float level = 18f;
		if (distance <= 10) level = 19f;
		else if (distance <= 25) level = 18f;
		else if (distance <= 50) level = 17f;
		else if (distance <= 100) level = 16f;
		else if (distance <= 200) level = 15f;
		else if (distance <= 500) level = 14f;
		else if (distance <= 1000) level = 13f;
		else if (distance <= 2000) level = 12f;
		else if (distance <= 5000) level = 11f;
		else if (distance <= 10000) level = 10f;
		else if (distance <= 20000) level = 9f;
		else if (distance <= 30000) level = 8f;
		else if (distance <= 50000) level = 7f;
		else if (distance <= 100000) level = 6f;
		else if (distance <= 200000) level = 5f;
		else if (distance <= 500000) level = 4f;
		else if (distance <= 1000000) level = 3f;
		return level - 1;
	}

}
