/*
 * Keeps many small app settings in one private SharedPreferences file as static get/put pairs.
 * Each pair shares one key string, and that shared key is the only thing linking a setter to its
 * getter. The class holds no state of its own; every call reopens the same file by name. The
 * earlier methods take a Context from the caller, while the later ones reach the file through
 * PhotonApplication.mInstance, which must be set before they run. A few keys are built at call
 * time by appending a group id or the current account from Session.tryToGetAccount, so those
 * values are kept per group or per account.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.bean.NavigationTitle;
import com.caldebex.photon.model.bean.token.Session;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Holds no instance state. The constants below are the stored key names, so renaming a key string
 * makes values already on disk unreachable.
 */
public class SharePreferenceUtils {
	/**
	 * Name of the single preferences file that every method here reads and writes.
	 */
	public static final String SHARE_PREFERENCE_NAME = "pixgram_sp";
	/**
	 * Key for the debug log switch, read by getDebugLogFile with a default of false.
	 */
	public static final String DEBUG_LOG_FILE = "debug_log_file";
	
	/**
	 * Key whose getter defaults to false, so the guide is not suppressed until
	 * setShouldNotShowGuide stores true.
	 */
	public static final String SHOULD_NOT_SHOW_GUIDE = "should_not_show_guide";
	public static final String SHOW_COMMUNITY_GROUP_GUIDE = "show_community_group_guide";
	/**
	 * Fallback returned by the gfid, idfd, idfa, base URL, phone hash code and user flag getters
	 * when nothing is stored, so those getters do not return null for a missing key.
	 */
	private static final String UNKNOWN = "unknown";

	/**
	 * Key that actually holds a version name string. getVersionCode returns an empty string while
	 * nothing is stored.
	 */
	public static final String LAST_VERSION_CODE = "last_version_code";
	public static final String NOT_SHOW_DIGITAL_OPEN_NOTICE = "not_show_digital_open_notice";
	public static final String FIRST_PUBLISH = "first_publish";

	/**
	 * commit writes to disk synchronously on the calling thread. Its boolean success result is
	 * ignored here and in the other setters that use commit.
	 */
	public static void saveGfid(Context context, String gfid){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("gfid", gfid);
		editor.commit();
	}
	
	/**
	 * Returns UNKNOWN until saveGfid has stored a value.
	 */
	public static String getGfid(Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString("gfid", UNKNOWN);
	}
	
	/**
	 * Stores idfd with a synchronous commit, the same way saveGfid does.
	 */
	public static void saveIdfd(Context context, String idfd){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("idfd", idfd);
		editor.commit();
	}
	
	/**
	 * Returns UNKNOWN until saveIdfd has stored a value.
	 */
	public static String getIdfd(Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString("idfd", UNKNOWN);
	}
	
	/**
	 * Stores idfa with a synchronous commit.
	 */
	public static void saveIdfa(Context context, String idfa){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString("idfa", idfa);
		editor.commit();
	}
	
	/**
	 * Returns UNKNOWN until saveIdfa has stored a value.
	 */
	public static String getIdfa(Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString("idfa", UNKNOWN);
	}
	
	/**
	 * DEBUG_BASEURL and DEBUG_WEBPAGEURL can be passed as the key argument of getBaseUrl and
	 * setBaseUrl. DEBUG_HASCHANGE_URL holds a boolean instead.
	 */
	public static final String DEBUG_BASEURL = "debug_baseurl";
	public static final String DEBUG_WEBPAGEURL = "debug_webpageurl";
	public static final String DEBUG_HASCHANGE_URL = "debug_haschange_url";
	
	/**
	 * Defaults to false when setHasChangeUrl has never run.
	 */
	public static boolean getHasChangeUrl(Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(DEBUG_HASCHANGE_URL, false);
	}
	
	public static void setHasChangeUrl(Context context, boolean changed){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(DEBUG_HASCHANGE_URL, changed);
		editor.commit();
	}
	
	/**
	 * Reads whatever key the caller names and returns UNKNOWN when it is absent. If the key holds
	 * a non-string value, such as DEBUG_HASCHANGE_URL, SharedPreferences.getString throws
	 * ClassCastException.
	 */
	public static String getBaseUrl(Context context, String key){
		SharedPreferences preferences = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(key, UNKNOWN);
	}
	
	/**
	 * Writes a string under any caller-chosen key, which overwrites a value of any type already
	 * stored under that key.
	 */
	public static void setBaseUrl(Context context, String key, String url){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(key, url);
		editor.commit();
	}
	
	
	/**
	 * Defaults to false, so debug logging to a file stays off until setDebugLogFile(true) is
	 * called.
	 */
	public static boolean getDebugLogFile(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(DEBUG_LOG_FILE, false);
	}
	
	public static void setDebugLogFile(Context context, boolean enable){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(DEBUG_LOG_FILE, enable);
		editor.commit();
	}

	/**
	 * Stores the version name passed in. A later getVersionCode returning "" means this method has
	 * not run yet.
	 */
	public static void setVersionCode(Context context, String versionName) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(LAST_VERSION_CODE, versionName);
		editor.commit();
	}

	public static String getVersionCode(Context context) {
		return context.getSharedPreferences(SHARE_PREFERENCE_NAME,
				Context.MODE_PRIVATE).getString(LAST_VERSION_CODE, "");
	}

	/**
	 * Stores the group guide flag under SHOW_COMMUNITY_GROUP_GUIDE.
	 */
	public static void setShouldShowGroupGuide(Context context, boolean b) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SHOW_COMMUNITY_GROUP_GUIDE, b);
		editor.commit();
	}

	/**
	 * Defaults to false when the flag has never been written.
	 */
	public static boolean getShouldShowGroupGuide(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(SHOW_COMMUNITY_GROUP_GUIDE, false);
	}

	public static void setShouldNotShowGuide(Context context, boolean b) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SHOULD_NOT_SHOW_GUIDE, b);
		editor.commit();
	}

	/**
	 * Defaults to false, so the guide counts as allowed on a fresh install.
	 */
	public static boolean getShouldNotShowGuide(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(SHOULD_NOT_SHOW_GUIDE, false);
	}


	public static final String PHONE_HASHCODE = "phone_hash_code";

	/**
	 * Returns UNKNOWN until setPhoneHashcode has stored a value.
	 */
	public static String getPhoneHashcode(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(PHONE_HASHCODE, UNKNOWN);
	}

	public static void setPhoneHashcode(Context context, String hashcode){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(PHONE_HASHCODE, hashcode);
		editor.commit();
	}

	public static final String PHONE_HAS_UPLOAD = "phone_has_upload";

	/**
	 * Defaults to false until setPhoneHasUpload(true) is called.
	 */
	public static boolean getPhoneHasUpload(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(PHONE_HAS_UPLOAD, false);
	}

	public static void setPhoneHasUpload(Context context, boolean b){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(PHONE_HAS_UPLOAD, b);
		editor.commit();
	}
	public static final String USER_UNIQE_FLAG = "user_uniqu_flag";


	/**
	 * Returns UNKNOWN until setUserUniqeFlag has stored a value.
	 */
	public static String getUserUniqeFlag(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(USER_UNIQE_FLAG, UNKNOWN);
	}

	public static void setUserUniqeFlag(Context context, String flag){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(USER_UNIQE_FLAG, flag);
		editor.commit();
	}

	private static final String FIRST_SPEC_FOLLOW = "first_spec_follow";
	public static void setFirstSpecFollow(Context context, boolean isFirst){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(FIRST_SPEC_FOLLOW, isFirst);
		editor.commit();
	}

	/**
	 * Unlike most flags here, this defaults to true, so it reports a first follow until
	 * setFirstSpecFollow(false) is stored. The boxed Boolean comes from a primitive, so it is
	 * never null.
	 */
	public static Boolean isFirstFollow(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(FIRST_SPEC_FOLLOW, true);
	}

	public static final String USER_DATABASE_HAS_DATA = "user_database_has_data";
	/**
	 * The paired getter, getUserDatabaseHasData, appears further down and defaults to false.
	 */
	public static void setUserDatabaseHasData(Context context, boolean b){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(USER_DATABASE_HAS_DATA, b);
		editor.commit();
	}


	public static final String SHARE_HINT_HOME_NUM = "share_hint_home_num";

	/**
	 * Reads SHARE_HINT_GROUPS_NUM, which is declared below. A static final String constant can be
	 * used before its declaration. The number is stored as text, with "8" as the fallback, so
	 * callers must parse it.
	 */
	public static String getShareGroupsHintNum(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(SHARE_HINT_GROUPS_NUM, "8");
	}
	/**
	 * Stores the number as text under SHARE_HINT_GROUPS_NUM, overwriting any earlier value.
	 */
	public static void setShareGroupsHintNum(Context context, String num){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(SHARE_HINT_GROUPS_NUM, num);
		editor.commit();
	}

	public static final String SHARE_HINT_GROUPS_NUM = "share_hint_groups_num";
	/**
	 * Reads SHARE_HINT_HOME_NUM and falls back to the text "8".
	 */
	public static String getShareHomeHintNum(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(SHARE_HINT_HOME_NUM, "8");
	}
	public static void setShareHomeHintNum(Context context, String num){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(SHARE_HINT_HOME_NUM, num);
		editor.commit();
	}

	/**
	 * Returns a boxed Boolean that is never null, because it is taken from getBoolean with a
	 * default of false.
	 */
	public static Boolean getUserDatabaseHasData(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(USER_DATABASE_HAS_DATA, false);
	}

	/**
	 * The leading underscore is part of the stored key. Only one closed tip text is kept at a
	 * time.
	 */
	private static final String REWARD_TIPS_LAST = "_reward_tips_last";
	/**
	 * apply updates the in-memory values at once and writes to disk in the background, so
	 * isClosedRewardTips sees the new text immediately.
	 */
	public static void setLastRewardTips(Context context, String text){
		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.edit().putString(REWARD_TIPS_LAST, text).apply();
	}

	/**
	 * Compares the given text with the last closed tip, so a tip with new text shows again while
	 * repeated text stays hidden. For example, stored "A" and text "B" gives false. With nothing
	 * stored the saved value is "", so an empty text counts as closed.
	 */
	public static boolean isClosedRewardTips(Context context, @Nonnull String text){
		SharedPreferences preferences = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		String lastClosedTip = preferences.getString(REWARD_TIPS_LAST, "");
		return TextUtils.equals(lastClosedTip, text);
	}

	public static final String BLOCK_TIPS_LAST = "block_tips_last";
	/**
	 * Replaces the previously closed block tip text using an asynchronous apply.
	 */
	public static void setlastBlockTips(Context context, @Nonnull String text){
		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.edit().putString(BLOCK_TIPS_LAST, text).apply();
	}

	/**
	 * Behaves like isClosedRewardTips but uses the separate key BLOCK_TIPS_LAST, so closing one
	 * kind of tip does not hide the other.
	 */
	public static boolean isClosedBlockTips(Context context, String text){
		SharedPreferences preferences = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		String lastClosedTip = preferences.getString(BLOCK_TIPS_LAST, "");
		return TextUtils.equals(lastClosedTip, text);
	}

	//weibo
	public static final String WEIBO_TOKEN = "weibo_token";
	/**
	 * Together with WEIBO_TOKEN and WEIBO_UID, this key stores the three fields of an
	 * Oauth2AccessToken. The expiry time is kept as a long.
	 */
	public static final String WEIBO_EXPIRETIME = "weibo_expiretime";
	public static final String WEIBO_UID = "weibo_uid";

	/**
	 * Puts all three fields into one editor so a single commit stores them together. A null token
	 * argument throws NullPointerException.
	 */
	public static void putWeiboAuth(Context context, Oauth2AccessToken token){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(WEIBO_TOKEN,  token.getToken());
		editor.putLong(WEIBO_EXPIRETIME, token.getExpiresTime());
		editor.putString(WEIBO_UID,token.getUid());
		editor.commit();
	}

	/**
	 * Builds a new token from the stored fields. When nothing is stored it carries an empty token,
	 * expiry 0 and an empty uid, so callers must check its contents because the result is never
	 * null.
	 */
	public static Oauth2AccessToken getWeiboAuth(Context context){
		Oauth2AccessToken token = new Oauth2AccessToken();
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		token.setToken(preferences.getString(WEIBO_TOKEN, ""));
		token.setExpiresTime(preferences.getLong(WEIBO_EXPIRETIME, 0L));
		token.setUid(preferences.getString(WEIBO_UID, ""));
		return token;
	}

	/**
	 * Writes the same empty values that getWeiboAuth falls back to, so a cleared login and a
	 * never-stored login read back identically.
	 */
	public static void clearWeiboAuth(Context context){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(WEIBO_TOKEN,  "");
		editor.putLong(WEIBO_EXPIRETIME, 0L);
		editor.putString(WEIBO_UID, "");
		editor.commit();
	}

	public static final String WEIBO_CURSOR_NEXT = "weibo_next_cursor";

	/**
	 * Overwrites the stored cursor with a synchronous commit.
	 */
	public static void saveWeiboCursor(Context context, int nextCursor){

		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
				.putInt(SharePreferenceUtils.WEIBO_CURSOR_NEXT, nextCursor).commit();
	}

	/**
	 * Returns 0 when no cursor has been saved.
	 */
	public static int getWeiboCursor(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getInt(WEIBO_CURSOR_NEXT, 0);
	}


	/**
	 * These two keys together form a per-day counter: the count, plus the formatted date of the
	 * last increment.
	 */
	public static final String FAVORITE_COUNT = "FavoriteCount";
	public static final String LAST_FAVORITE_TIME = "last_FavoriteTIME";
	/**
	 * Returns 0 when no count has been stored.
	 */
	public static int getFavoriteCount(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getInt(FAVORITE_COUNT, 0);
	}

	/**
	 * Counts favourites per calendar day, comparing dates as text in the default locale's date
	 * format. For example, if the stored date is today and the count is 4, the new count is 5; if
	 * the stored date is yesterday, the count becomes 1. A change of device locale changes the
	 * date text and so restarts the count.
	 */
	public static void plusFavoriteCount(Context context){
		String data = SimpleDateFormat.getDateInstance().format(new Date());

		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		String last = preferences.getString(LAST_FAVORITE_TIME, "");

		SharedPreferences.Editor editor = preferences.edit();
		// Both branches store today's date, so the next call on the same day takes the increment
		// path.
		if(TextUtils.equals(last, data)){
			// getFavoriteCount reads the value committed earlier. The count and the date are then
			// written in two separate commits.
			editor.putInt(FAVORITE_COUNT, getFavoriteCount(context) + 1).commit();
			editor.putString(LAST_FAVORITE_TIME, data).commit();
		}else{
			editor.putInt(FAVORITE_COUNT, 1).commit();
			editor.putString(LAST_FAVORITE_TIME, data).commit();
		}

	}

	/**
	 * Resets only the count and leaves the stored date in place. The next plusFavoriteCount on the
	 * same day therefore increments from 0 to 1.
	 */
	public static void clearFavoriteCount(Context context){
		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.edit().putInt(FAVORITE_COUNT, 0).commit();
	}

	public static final String FORWARD_GUIDE = "forword_guide";

	/**
	 * Stores the isHide argument as given under FORWARD_GUIDE.
	 */
	public static void setForwardGuide(Context context, boolean isHide){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(FORWARD_GUIDE, isHide);
		editor.commit();
	}

	/**
	 * Key for getReadActivity and putReadActivity, which hold a single id string.
	 */
	public static final String READED_ACTIVITY = "readed_actyivity";

	/**
	 * Defaults to false when setForwardGuide has never run.
	 */
	public static boolean getForwardGuide(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(FORWARD_GUIDE, false);
	}

	private static final String GROUP_BROWSE_MODE_LIST = "group_browse_mode_list";
	/**
	 * Stores the browse mode flag, where true means list mode.
	 */
	public static void saveGroupBrowseModeList(Context context, boolean isList){
		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
		.putBoolean(GROUP_BROWSE_MODE_LIST, isList).commit();
	}

	/**
	 * A null context returns true, the same as the stored default. Callers without a context
	 * therefore get the same answer as a user who never made a choice.
	 */
	public static boolean groupBrowseModeList(Context context){
		if (context == null) {
			return true;
		} else {
			return context.getSharedPreferences(
					SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(GROUP_BROWSE_MODE_LIST, true);
		}
	}

	private static final String LIKE_VARB_TIP = "like_varb_tip";

	public static void setLikeVarbTip(Context context, boolean b){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(LIKE_VARB_TIP, b);
		editor.commit();
	}

	/**
	 * Defaults to false until setLikeVarbTip(true) is called.
	 */
	public static boolean getLikeVarbTip(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(LIKE_VARB_TIP, false);
	}

	/**
	 * Returns "" when no id has been stored.
	 */
	public static String getReadActivity(Context context){
		SharedPreferences preference = context.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getString(READED_ACTIVITY, "");
	}
	/**
	 * Overwrites the previously stored id, so only the latest one is kept.
	 */
	public static void putReadActivity(Context context, String id){
		SharedPreferences preference = context.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		preference.edit().putString(READED_ACTIVITY, id).commit();
	}

	private static final String LAST_REWARD_TIME="last_reward_time";
	/**
	 * Stores today's date as default-locale date text, with no time part.
	 */
	public static void putLastRewardTime(Context context){
		String date = SimpleDateFormat.getDateInstance().format(new Date());
		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(LAST_REWARD_TIME,date).commit();
	}

	/**
	 * Returns "" when putLastRewardTime has never run. Otherwise the text can be compared with
	 * today's formatted date to test for the same day.
	 */
	public static String getLastRewardTime(Context context){
		return context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).getString(LAST_REWARD_TIME,"");
	}

	private static final String LAST_CLOSE_HOT_BOTTOM_AD_TIME="last_close_hot_bottom_ad_time";
	/**
	 * Stores today's date text in the same format as putLastRewardTime, under its own key.
	 */
	public static void putLastCloseHotBottomADTime(Context context){
		String date = SimpleDateFormat.getDateInstance().format(new Date());
		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(LAST_CLOSE_HOT_BOTTOM_AD_TIME,date).commit();
	}

	/**
	 * Returns "" when putLastCloseHotBottomADTime has never run.
	 */
	public static String getLastCloseHotBottomADTime(Context context){
		return context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).getString(LAST_CLOSE_HOT_BOTTOM_AD_TIME,"");
	}

	private static final String STARTUP_TIMES_CURRENT_VERSION = "startup_times_current_version";
	/**
	 * Stores the count the caller computed; this method does not increment anything itself.
	 */
	public static void putStartUpTimesCurrentVersion(Context context, int value){
		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
				.putInt(STARTUP_TIMES_CURRENT_VERSION, value).commit();
	}

	/**
	 * Returns 0 when no count has been stored.
	 */
	public static int getStartUpTimesCurrentVersion(Context context){
		SharedPreferences preference = context.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getInt(STARTUP_TIMES_CURRENT_VERSION, 0);
	}

	/**
	 * Key whose flag showedAiSampleReplaceTip sets to true; isShowedAiSampleReplaceTip defaults to
	 * false.
	 */
	public static final String AI_GENERATOR_SAMPLE_REPLACE_TIP = "ai_generator_sample_replace_tip";
	/**
	 * Prefix that ends in a colon. saveAiHistory and getAiHistory append the current account to
	 * it, so account "42" gives the key "ai_generator_history_key:42".
	 */
	public static final String AI_GENERATOR_HISTORY_KEY = "ai_generator_history_key:";

	/**
	 * Holds a "should show" flag: it defaults to true, and showedAiCreativeListTip writes false.
	 */
	public static final String AI_CREATIVE_LIST_TIP = "ai_creative_list_tip";

	public static final String AI_CREATIVE_NEW_ICON_SHOW = "ai_creative_new_icon_show";

	public static final String AI_CREATIVE_NEW_BADGE = "ai_creative_new_badge";

	/**
	 * Uses SELECT_WORKS_HAS_SHOW_GUIDE, which is declared below. That works because it is a
	 * compile-time constant.
	 */
	public static void putGuideSelectWork(Context context, boolean hasShow){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(SELECT_WORKS_HAS_SHOW_GUIDE, hasShow);
		editor.commit();
	}

	private static final String SELECT_WORKS_HAS_SHOW_GUIDE = "select_works_has_show_guide";

	/**
	 * Returns a non-null boxed Boolean that defaults to false.
	 */
	public static Boolean getGuideSelectWork(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(SELECT_WORKS_HAS_SHOW_GUIDE, false);
	}

	private static final String SELECT_WORKS_HAS_SHOW_INVITA_GUIDE = "select_works_has_show_invita_guide";

	/**
	 * Appends the number to a comma-separated string instead of replacing it. Because the stored
	 * default is "", the first call leaves a leading comma: calling with 3 and then 7 stores ",3"
	 * and then ",3,7". The same number added twice appears twice.
	 */
	public static void putGuideSelectInvitaGuide(Context context, int s){
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();

		String str = gettGuideSelectInvitaGuide(context);
		editor.putString(SELECT_WORKS_HAS_SHOW_INVITA_GUIDE, str + "," + s );
		editor.commit();
	}


	/**
	 * Returns the raw joined text. Splitting it on commas gives an empty first element whenever
	 * anything has been appended.
	 */
	public static String gettGuideSelectInvitaGuide(Context context){
		SharedPreferences preferences = context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(SELECT_WORKS_HAS_SHOW_INVITA_GUIDE, "");
	}

	/**
	 * Resets the list to "", so the next append again starts with a comma.
	 */
	public static void clearGuideSelectInvitaGuide(Context context){
		context.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.edit().putString(SELECT_WORKS_HAS_SHOW_INVITA_GUIDE, "").commit();
	}


	private static final String GROUP_NEW_POST_ID = "group_new_post_id";

	/**
	 * Returns the stored id text as written, or "" when nothing is stored.
	 */
	public static String getNewGroupPostList(Context context) {
		SharedPreferences preference = context.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getString(GROUP_NEW_POST_ID, "");
	};
	/**
	 * Replaces the whole id text; nothing is merged with the earlier value.
	 */
	public static void putNewGroupPostList(Context context, String ids) {
		SharedPreferences preference = context.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		preference.edit().putString(GROUP_NEW_POST_ID, ids).commit();
	}

	private static final String DISCOVER_TITLES = "discover_titles";
	private static final String COMMUNITY_AI_WORKS_TITLES="community_ai_works_titles";

	/**
	 * Stores the text as given with an asynchronous apply; nothing is parsed here.
	 */
	public static void putDiscoverTitles(String data){
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(DISCOVER_TITLES, data).apply();
	}

	/**
	 * Returns "" when putDiscoverTitles has never run.
	 */
	public static String getDiscoverTitles(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getString(DISCOVER_TITLES,"");

	}

	/**
	 * Stores the text as given, with no parsing.
	 */
	public static void putCommunityAiWorksTitles(String data){
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(COMMUNITY_AI_WORKS_TITLES, data).apply();
	}

	/**
	 * Returns "" when nothing has been stored.
	 */
	public static String getCommunityAiWorksTitles(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getString(COMMUNITY_AI_WORKS_TITLES,"");

	}

	private static final String DISCOVER_EVENT_TITLES = "discover_event_titles";
	/**
	 * getDiscoverEventTitles parses this text as a JSON array of NavigationTitle objects. Text in
	 * any other form reads back as an empty list.
	 */
	public static void putDiscoverEventTitles(String data){
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(DISCOVER_EVENT_TITLES,data).apply();
	}


	/**
	 * Maps each element of the stored JSON array to a NavigationTitle with Gson. It returns a new
	 * empty list when nothing is stored, when the array is empty, or when parsing throws. The
	 * result is never null.
	 */
	public static List<NavigationTitle> getDiscoverEventTitles(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		String titles = preference.getString(DISCOVER_EVENT_TITLES, "");
		if(titles!=null&&!TextUtils.isEmpty(titles)){
			try {
			Gson gson = new Gson();
			List<NavigationTitle> result = new ArrayList<NavigationTitle>();
			JsonParser parser = new JsonParser();
			// getAsJsonArray throws IllegalStateException when the root is not an array, and the
			// catch below turns that into an empty list.
			JsonArray roots = parser.parse(titles).getAsJsonArray();
			// An empty array skips the loop and falls through to the empty list at the end.
			if(roots!=null&&roots.size()>0){
				for (JsonElement element : roots) {
					NavigationTitle title =gson.fromJson(element, NavigationTitle.class);
					result.add(title);
				}
				return result;
			}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return new ArrayList<NavigationTitle>();
	}

	private static final String IS_FIRSTLIKE = "is_first_like";
	public static void putFirstLike(boolean isfirst) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(IS_FIRSTLIKE,isfirst).commit();
	}

	/**
	 * Defaults to true until putFirstLike(false) is stored.
	 */
	public static boolean getIsFirstLike(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getBoolean(IS_FIRSTLIKE,true);

	}

	/**
	 * Key for putProtocolRead and isProtocolAgree below. PROTOCOL_UPDATE is the key for
	 * putProtocolUpdate and isProtocolUpdate.
	 */
	private static String PROTOCOL_AGREE = "protocol_agree";
	private static String PROTOCOL_UPDATE = "protocol_update";
	private static final String ACCEPT_AGREEMENT_VERSION = "accept_agreement_version";

	public static void putAcceptAgreementVersion(String version) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(ACCEPT_AGREEMENT_VERSION,version).apply();
	}

	/**
	 * Returns "" when no agreement version has been accepted yet.
	 */
	public static String getAcceptAgreementVersion(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getString(ACCEPT_AGREEMENT_VERSION,"");

	}

	/**
	 * 是否需要进行区块链引导，默认需要
	 */
	private static final String NEED_BLOCK_CHAIN_GUIDE = "is_need_blockchain_guide";
	public static boolean isNeedBlockChainGuide(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getBoolean(NEED_BLOCK_CHAIN_GUIDE,true);
	}

	/**
	 * Storing false is the only way, within this class, to turn the default-true guide flag off.
	 */
	public static void putNeedBlockChainGuide(boolean needBlockChainGuide){
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(NEED_BLOCK_CHAIN_GUIDE,needBlockChainGuide).commit();
	}

	/**
	 * 区块链返回pic的状态
	 */
	private static final String BLOCK_CHAIN_PIC_STATUS = "bolck_chain_pic_status";
	public static void putBlockChainPicStatus(String status) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(BLOCK_CHAIN_PIC_STATUS,status).commit();
	}

	/**
	 * Returns "" when no status has been stored.
	 */
	public static String getBlockChainPicStatus(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getString(BLOCK_CHAIN_PIC_STATUS,"");

	}

	/**
	 * 保存社群中的排序方式
	 */
	private static final String GROUP_ORDER = "group_order";
	/**
	 * The key is GROUP_ORDER followed by the group id with no separator, so id 15 gives
	 * "group_order15" and each group keeps its own choice.
	 */
	public static void putGroupOrder(int groupId, boolean byTime) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(GROUP_ORDER + groupId, byTime).apply();
	}

	/**
	 * Defaults to false for any group with no stored choice.
	 */
	public static boolean getGroupOrder(int groupId){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getBoolean(GROUP_ORDER + groupId, false);
	}

	/**
	 * Prefix to which the current account is appended, so each account has its own flag.
	 */
	private static final String NEED_RESET_PARTIALITY = "need_rest_partiality";
	/**
	 * 当前账户是否需要重置偏好
	 * @return
	 */
	public static boolean isNeedResetPartiality() {
		// TextUtils.isEmpty is true for both null and "", so with no account the method returns
		// false without reading the file.
		String account = Session.tryToGetAccount();
		if (TextUtils.isEmpty(account)) {
			return false;
		}
		return PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE)
				.getBoolean(NEED_RESET_PARTIALITY + account, false);
	}

	/**
	 * Does nothing when there is no account, so a value set while signed out is dropped.
	 */
	public static void putNeedResetPartiality(boolean isNeed) {
		String account = Session.tryToGetAccount();
		if (TextUtils.isEmpty(account)) {
			return;
		}
		// For account "abc" the key becomes "need_rest_partialityabc".
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.edit().putBoolean(NEED_RESET_PARTIALITY + account, isNeed).commit();
	}

	/**
	 * Stores the text under the literal key "config".
	 */
	public static void putConfig(String data){
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString("config",data).commit();

	}

	/**
	 * Unlike most string getters here, this returns null rather than "" when no config is stored.
	 */
	public static String getLocalConfig(){
		return PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE).getString("config",null);

	}

	/**
	 * Uses the literal key "usercenter_contest_notice", which getContestNoticShow also reads.
	 */
	public static void putContestNoticShow(boolean value){

		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean("usercenter_contest_notice",value).commit();
	}

	/**
	 * Defaults to false when putContestNoticShow has never run.
	 */
	public static boolean getContestNoticShow(){
		return PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.getBoolean("usercenter_contest_notice",false);
	}

	/**
	 * Despite the name, this writes PROTOCOL_AGREE, the same flag that isProtocolAgree reads.
	 */
	public static void putProtocolRead(boolean isagree) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(PROTOCOL_AGREE,isagree).apply();
	}

	/**
	 * Defaults to false until putProtocolRead(true) is stored.
	 */
	public static boolean isProtocolAgree(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getBoolean(PROTOCOL_AGREE,false);

	}

	public static void putProtocolUpdate(boolean needupdate) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(PROTOCOL_UPDATE,needupdate).apply();
	}

	/**
	 * Defaults to false until putProtocolUpdate(true) is stored.
	 */
	public static boolean isProtocolUpdate(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getBoolean(PROTOCOL_UPDATE,false);

	}

	private static final String PRIVACY_PERFORMANCE = "privacy_performance";
	/**
	 * Stores the performance collection choice with apply. The getter below defaults to true.
	 */
	public static void putPrivacyPerformance(boolean isagree) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(PRIVACY_PERFORMANCE,isagree).apply();
	}

	/**
	 * 默认开启收集
	 * @return
	 */
	public static boolean isPrivacyPerformance(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getBoolean(PRIVACY_PERFORMANCE,true);
	}

	private static final String PRIVACY_FEEDBACK = "privacy_feedback";
	/**
	 * Stores the feedback collection choice with apply. The getter below defaults to true.
	 */
	public static void putPrivacyFeedback(boolean isagree) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(PRIVACY_FEEDBACK,isagree).apply();
	}

	/**
	 * 默认开启收集
	 * @return
	 */
	public static boolean isPrivacyFeedback(){
		SharedPreferences preference = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME,Context.MODE_PRIVATE);
		return preference.getBoolean(PRIVACY_FEEDBACK,true);
	}

	/**
	 * Only ever writes true; no method in this class sets the flag back to false.
	 */
	public static void showedDigitalOpenNotice() {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(NOT_SHOW_DIGITAL_OPEN_NOTICE,true).apply();
	}

	/**
	 * Returns false until showedDigitalOpenNotice has run.
	 */
	public static boolean digitalOpenNoticeNotShow(){
		return PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.getBoolean(NOT_SHOW_DIGITAL_OPEN_NOTICE,false);
	}

	/**
	 * A null list leaves the stored history untouched, while an empty list is stored as "[]" and
	 * replaces it. If the account is null, string concatenation makes the key end in "null".
	 */
	public static void saveAiHistory(List<String> history) {
		if (history == null) return;

		String key = AI_GENERATOR_HISTORY_KEY + Session.tryToGetAccount();
		String json = new Gson().toJson(history);
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
				.edit().putString(key, json).commit();
	}

	/**
	 * Returns a new empty list when this account has no stored history. Otherwise Gson rebuilds
	 * the list; malformed JSON makes fromJson throw JsonSyntaxException, which is not caught here.
	 */
	public static List<String> getAiHistory() {
		SharedPreferences sp = PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE);
		String key = AI_GENERATOR_HISTORY_KEY + Session.tryToGetAccount();
		List<String> history = new ArrayList<>();
		String json = sp.getString(key, null);
		if (json == null) return history;
		// The anonymous TypeToken subclass keeps the ArrayList<String> element type, which would
		// otherwise be erased.
		Type listType = new TypeToken<ArrayList<String>>() {
		}.getType();
		history = new Gson().fromJson(json, listType);
		return history;
	}

	/**
	 * Marks the sample replace tip as shown by writing true, with apply.
	 */
	public static void showedAiSampleReplaceTip() {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE).edit().putBoolean(AI_GENERATOR_SAMPLE_REPLACE_TIP, true).apply();
	}

	public static boolean isShowedAiSampleReplaceTip() {
		return PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE).getBoolean(AI_GENERATOR_SAMPLE_REPLACE_TIP, false);
	}

	/**
	 * The key stores whether to show the tip, so marking it as shown writes false.
	 */
	public static void showedAiCreativeListTip() {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE).edit().putBoolean(AI_CREATIVE_LIST_TIP, false).apply();
	}

	/**
	 * Defaults to true, so the tip shows until showedAiCreativeListTip runs.
	 */
	public static boolean showAiCreativeListTip() {
		return PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE).getBoolean(AI_CREATIVE_LIST_TIP, true);
	}

	/**
	 * The boxed Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
	 */
	public static void setAiCreativeNewIconShow(Boolean show) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE).edit().putBoolean(AI_CREATIVE_NEW_ICON_SHOW, show).apply();
	}

	/**
	 * Defaults to false until setAiCreativeNewIconShow(true) is stored.
	 */
	public static boolean showAiCreativeNewIcon() {
		return PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE).getBoolean(AI_CREATIVE_NEW_ICON_SHOW, false);
	}

	/**
	 * Stores the badge JSON text as given; nothing is parsed here.
	 */
	public static void saveAiCreativeNewBadge(String badgeJson) {
		PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE).edit().putString(AI_CREATIVE_NEW_BADGE, badgeJson).apply();
	}

	/**
	 * Returns null, not "", when no badge has been saved.
	 */
	public static String aiCreativeNewBadge() {
		return PhotonApplication.mInstance.getSharedPreferences(SHARE_PREFERENCE_NAME, Context
				.MODE_PRIVATE).getString(AI_CREATIVE_NEW_BADGE, null);
	}
}
