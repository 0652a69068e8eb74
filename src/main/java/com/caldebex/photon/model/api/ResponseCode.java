/*
 * Maps the string codes the server returns to named constants and one-line predicates, and finds a
 * display string for any code. Every check is an exact string comparison. Message lookup builds a
 * resource name from the code and asks the platform for it at run time, falling back to a fixed
 * message when no such string exists.
 */
package com.caldebex.photon.model.api;

import android.content.Context;

import com.caldebex.photon.R;

/**
 * The server's response codes and the messages for them. A message is the string
 * response_error_code_&lt;code&gt; when the app has one, else the unknown-error message.
 */
public class ResponseCode {
	/**
	 * Codes are compared as strings, so "000" and "0" differ and leading zeros matter.
	 */
	public static final String SUCCESS = "000";
	/**
	 * Also what ModelSubscriber.onError reports for any stream error, whatever the throwable.
	 */
	public static final String NETWORK_ERROR = "1000";
	/**
	 * Its message string doubles as the fallback for every code that has no message of its own.
	 */
	public static final String UNKNOWN_ERROR = "999";
	public static final String INVALID_TOKEN = "403";
	public static final String NOT_FOUND = "404";
	public static final String PASSWORD_ERROR = "108";
	/**
	 * Codes 142 to 234 each have a matching predicate below; adding a code means a constant, a
	 * predicate if callers need one, and a response_error_code_ string for its message.
	 */
	public static final String REPEAT_FORWARD = "142";
	public static final String REPEAT_UN_FORWARD = "143";
	public static final String ADD_REPOST_ERROR = "144";
	public static final String ILLEGAL_WORK = "151";
	public static final String VIOLATION_WORK = "152";
	public static final String WORK_DELETED = "153";
	public static final String POST_EXPIRED = "154";
	public static final String REPLY_DELETED = "155";
	public static final String UPLOAD_REPEAT = "156";
	public static final String FOLLOWED = "160";
	public static final String NOT_REGISTER = "161";
	public static final String MOBILE_CHECK_IN = "162";
	public static final String ACCOUNT_NOT_KEPT = "163";
	public static final String WECHAT_NOT_REGISTER = "164";
	public static final String NOT_ENOUGH_PIXT = "171";
	public static final String DELETE_NO_PIXT = "172";
	public static final String TASK_REPEAT_SUBMIT = "175";
	public static final String IDENTITY_CARD_USED = "181";
	public static final String GROUP_EXIST = "206";
	public static final String REPEAT_JOIN_GROUPS = "207";
	public static final String JOIN_GROUP_APPLY = "208";
	public static final String APPLYED = "209";
	public static final String REPEAT_REMOVE_GROUP_MEMBER = "234";

	public static boolean isRequestSuccess(String code) {
		// The constant is the receiver, so a null code gives false without a NullPointerException.
		return SUCCESS.equals(code);
	}

	public static boolean isInValidToken(String code) {
		return INVALID_TOKEN.equals(code);
	}

	public static boolean isNetWorkError(String code) {
		return NETWORK_ERROR.equals(code);
	}

	public static boolean isUnknownError(String code) {
		return UNKNOWN_ERROR.equals(code);
	}

	public static boolean isPasswordError(String code) {
		return PASSWORD_ERROR.equals(code);
	}

	public static boolean isNftNotound(String code) {
		return NOT_FOUND.equals(code);
	}

	public static boolean isRepeatForwardCode(String code) {
		return REPEAT_FORWARD.equals(code);
	}

	public static boolean isRepeatUnForwardCode(String code) {
		return REPEAT_UN_FORWARD.equals(code);
	}

	public static boolean isAddRepostError(String code) {
		return ADD_REPOST_ERROR.equals(code);
	}

	public static boolean isIllegalWork(String code) {
		return ILLEGAL_WORK.equals(code);
	}

	public static boolean isViolationWork(String code) {
		return VIOLATION_WORK.equals(code);
	}

	public static boolean isWorkDeletedCode(String code) {
		return WORK_DELETED.equals(code);
	}

	public static boolean postHasExpired(String code) {
		return POST_EXPIRED.equals(code);
	}

	public static boolean replyDeleted(String code) {
		return REPLY_DELETED.equals(code);
	}

	public static boolean isUploadRepet(String code) {
		return UPLOAD_REPEAT.equals(code);
	}

	public static boolean isFollowed(String code) {
		return FOLLOWED.equals(code);
	}

	public static boolean isNotRegistCode(String code) {
		return NOT_REGISTER.equals(code);
	}

	public static boolean isMobileCheckInCode(String code) {
		return MOBILE_CHECK_IN.equals(code);
	}

	public static boolean isAccountNotKeptCode(String code) {
		return ACCOUNT_NOT_KEPT.equals(code);
	}

	public static boolean wechatIsNotRegister(String code) {
		return WECHAT_NOT_REGISTER.equals(code);
	}

	public static boolean notEnoughPIXT(String code) {
		return NOT_ENOUGH_PIXT.equals(code);
	}

	public static boolean isDeldeteNoPIXT(String code) {
		return DELETE_NO_PIXT.equals(code);
	}

	public static boolean isTaskRepeatSubmit(String code) {
		return TASK_REPEAT_SUBMIT.equals(code);
	}

	public static boolean isIdentityCardUsed(String code) {
		return IDENTITY_CARD_USED.equals(code);
	}

	public static boolean groupIsExist(String code) {
		return GROUP_EXIST.equals(code);
	}

	public static boolean isRepeatJoinGroups(String code) {
		return REPEAT_JOIN_GROUPS.equals(code);
	}

	public static boolean isJoinGroupApply(String code) {
		return JOIN_GROUP_APPLY.equals(code);
	}

	public static boolean isApplyed(String code) {
		return APPLYED.equals(code);
	}

	public static boolean isRepeatRemoveGourpMember(String code) {
		return REPEAT_REMOVE_GROUP_MEMBER.equals(code);
	}

	public static int getStringResIdByCode(Context context, String code) {
		// Code "153" looks up response_error_code_153; an unknown code like "777", or null (giving
		// response_error_code_null), falls back to the 999 message.
		return stringResId(context, "response_error_code_" + code, R.string.response_error_code_999);
	}

	public static int getStringResIdByWeiboCode(Context context, String code) {
		// Same lookup with the weibo_error_code_ prefix, falling back to the bind-weibo failure
		// toast string.
		return stringResId(context, "weibo_error_code_" + code, R.string.bind_weibo_err_toast);
	}

	private static int stringResId(Context context, String name, int fallback) {
		// getIdentifier searches by name at run time and returns 0 when nothing matches, which
		// selects the fallback; a misspelt resource name therefore fails silently.
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id != 0 ? id : fallback;
	}
}
