/*
 * Gates actions behind a valid login and interprets results coming back from sign-in.
 * checkSessionOpened runs the caller's callback immediately when the session is open. Otherwise it
 * passes an expired session to LoginHelper.sessionExpired, or opens sign-in when no session
 * exists. The onActivityResult helpers match the request code and wrap the caller's
 * LoginResultCallback, adding the go-home step for required sign-in. The account-check variant
 * also compares the new user with the last_account name stored at logout.
 */
package com.caldebex.photon.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.nft.mint.manager.NftStorageServiceImpl;
import com.caldebex.photon.upload.UploadManager1;

import org.simple.eventbus.EventBus;

public class SessionHelper {
    /**
     * Intent extra key that LoginHelper uses for fromType; the other constants are its values, and
     * FROM_TYPE_NONE means no extra is added.
     */
    public static final String FROM_TYPE = "login_From_type";
    public static final String FROM_TYPE_NONE = "NONE";
    public static final String FROM_TYPE_GROUP_RECOMMEND = "FROM_GROUPPOST_TAB";
    public static final String FROM_TYPE_USER_RECOMMEND = "FROM_FOLLOW_TAB";

    public interface SessionOpenCallback {
        void sessionOpened();
    }

    /**
     * Adds a hook that runs before any sign-in handling whenever the session is not open.
     */
    public interface SessionCallback extends SessionOpenCallback {
        void sessionExpired();
    }

    public static void isSessionOpened(FragmentActivity activity, SessionOpenCallback callback, LoginHelper.CancelCallback... cancelCallback) {
        checkSessionOpened(FROM_TYPE_NONE, activity, callback, cancelCallback);
    }

    /**
     * No cancel callback is passed, so cancelling an expiry dialog raised from this path leads to
     * HomeActivity.
     */
    public static void isSessionOpened(FragmentActivity activity, SessionOpenCallback callback) {
        checkSessionOpened(FROM_TYPE_NONE, activity, callback);
    }

    public static void isSessionOpened(String fromType, FragmentActivity activity, SessionOpenCallback callback, LoginHelper.CancelCallback... cancelCallback) {
        checkSessionOpened(fromType, activity, callback, cancelCallback);
    }

    public static void isSessionOpened(FragmentActivity activity, SessionCallback callback, LoginHelper.CancelCallback... cancelCallback) {
        checkSessionOpened(FROM_TYPE_NONE, activity, callback, cancelCallback);
    }

    /**
     * A null callback turns the whole check into a no-op, even when there is no session; fromType
     * must not be null because it is compared with equals.
     */
    private static void checkSessionOpened(String fromType, FragmentActivity activity, SessionOpenCallback callback, LoginHelper.CancelCallback... cancelCallback) {
        if (callback == null) {
            return;
        }
        if (Session.isSessionOpend()) {
            callback.sessionOpened();
        } else {
            // This hook runs before the dialog or the sign-in screen starts.
            if (callback instanceof SessionCallback) {
                ((SessionCallback) callback).sessionExpired();
            }
            //token过期。
            if (Session.getActiveSession() != null) {
                // An active session that is not open counts as an expired token. Because the
                // session is not open, LoginHelper's first check passes, and only the first cancel
                // callback is forwarded. With no session at all, sign-in opens directly.
                LoginHelper.CancelCallback cancel = null;
                if (cancelCallback != null && cancelCallback.length > 0) {
                    cancel = cancelCallback[0];
                }
                LoginHelper.sessionExpired(activity, Session.tryToGetAccessToken(), cancel);
            } else {
                // FROM_TYPE_NONE selects the overload that adds no fromType extra.
                if (fromType.equals(FROM_TYPE_NONE)) {
                    LoginHelper.launchSignIn(activity);
                } else {
                    LoginHelper.launchSignIn(activity, fromType);
                }
            }
        }
    }

    /**
     * Returns early for a null activity or one that is not resumed, so a background screen raises
     * no dialog. The NFT storage password is reset even when no session exists.
     */
    public static void tokenExpired(FragmentActivity fragmentActivity, LoginHelper.CancelCallback cancelCallback) {
        if (fragmentActivity == null) return;
        if (fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        Session activeSession = Session.getActiveSession();
        NftStorageServiceImpl.INSTANCE.setPassword("");
        if (activeSession != null && activeSession.getAccessToken() != null) {
            LoginHelper.sessionExpired(fragmentActivity, activeSession.getAccessToken().accessToken, cancelCallback);
        }
    }

    /**
     * Unlike the overload above, this one has no null check and leaves the NFT storage password
     * alone. Passing isShowDialog false still clears the session, just without the dialog.
     */
    public static void tokenExpired(FragmentActivity fragmentActivity, boolean isShowDialog, LoginHelper.CancelCallback cancelCallback) {
        if (fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            return;
        }
        Session activeSession = Session.getActiveSession();
        if (activeSession != null && activeSession.getAccessToken() != null) {
            LoginHelper.sessionExpired(fragmentActivity, activeSession.getAccessToken().accessToken, ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN, isShowDialog, cancelCallback);
        }
    }


    /**
     * Both wrappers use REQUEST_CODE_LAUNCH_SIGNIN; the RequiredSignIn wrapper also sends the user
     * home when sign-in is cancelled.
     */
    public static boolean checkIsOtherAccountOnActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data, LoginResultCallback callback) {
        return checkIsOtherAccountOnActivityResult(activity, false, requestCode, ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN, resultCode, data, callback);
    }

    public static boolean checkIsOtherAccountRequiredSignIn(FragmentActivity activity, int requestCode, int resultCode, Intent data, LoginResultCallback callback) {
        return checkIsOtherAccountOnActivityResult(activity, true, requestCode, ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN, resultCode, data, callback);
    }

    /**
     * @return false：表示不是通过登录返回。true表示已经有参数结果返回。
     */
    public static boolean checkIsOtherAccountOnActivityResult(final FragmentActivity activity, final boolean isRequiredSignIn, int requestCode, int lanuchSiginCode, int resultCode, Intent data, LoginResultCallback callback) {
        // This wrapper runs only when requestCode matches lanuchSiginCode.
        LoginResultCallback loginResultCallback = new LoginResultCallback() {
            @Override
            public void onResultOk() {
                //登录成功后，判断是否切换了账号
                String name = SPUtils.getInstance().getString("last_account");
                // When no last_account is stored there is nothing to compare against, so the
                // result is treated as a plain success.
                if (!TextUtils.isEmpty(name)) {
                    //切换了就跳转首页
                    if (!TextUtils.equals(Session.getActiveSession().getUserInfoDetail().getName(), name)) {

                        // A caller takes over the switch by returning true from onOtherAccount. By
                        // default the app opens HomeActivity on the hot tab, clears UploadManager1
                        // and finishes this activity, and the caller's onResultOk is not called.
                        if (callback == null || (callback != null && !callback.onOtherAccount())) {
                            startHomeActivity(activity);
                            UploadManager1.INSTANCE.clear();
                            activity.finish();
                        }

                    } else {
                        //没切换进来就给回调
                        if (callback != null) {
                            callback.onResultOk();
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResultOk();
                    }
                }
            }

            @Override
            public void onResultCancel() {
                // HomeActivity is started before the caller's onResultCancel runs.
                if (isRequiredSignIn) {
                    startHomeActivity(activity);
                }
                if (callback != null) {
                    callback.onResultCancel();
                }
            }
        };
        return handleSignInOnActivityResult(requestCode, lanuchSiginCode, resultCode, loginResultCallback);
    }

    public static boolean handleSignInOnActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data, LoginResultCallback callback) {
        return handleSignInOnActivityResult(activity, false, requestCode, ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN, resultCode, data, callback);
    }

    public static boolean handleSignInRequiredSignIn(FragmentActivity activity, int requestCode, int resultCode, Intent data, LoginResultCallback callback) {
        return handleSignInOnActivityResult(activity, true, requestCode, ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN, resultCode, data, callback);
    }

    /**
     * Same wrapping as above but without the account comparison, so success goes straight to the
     * caller.
     */
    public static boolean handleSignInOnActivityResult(FragmentActivity activity, boolean isRequiredSignIn, int requestCode, int lanuchSiginCode, int resultCode, Intent data, LoginResultCallback callback) {
        LoginResultCallback loginResultCallback = new LoginResultCallback() {
            @Override
            public void onResultOk() {
                if (callback != null) {
                    callback.onResultOk();
                }
            }

            @Override
            public void onResultCancel() {
                if (isRequiredSignIn) {
                    startHomeActivity(activity);
                }
                if (callback != null) {
                    callback.onResultCancel();
                }
            }
        };
        return handleSignInOnActivityResult(requestCode, lanuchSiginCode, resultCode, loginResultCallback);
    }

    private static void startHomeActivity(Context context) {
        DiscoverEvent event = new DiscoverEvent();
        event.setCurrentTab(DiscoverEvent.TAB_HOT);
        EventBus.getDefault().post(event);
        ActivityHelper.launchHomeActivity(context);
    }

    /**
     * @return false: 不是登录界面的返回，自行处理。 true: 是登录界面的返回，结果已交给callback（取消或成功）
     */
    private static boolean handleSignInOnActivityResult(int requestCode, int lanuchSiginCode, int resultCode, LoginResultCallback callback) {
        // Any resultCode other than RESULT_CANCELED counts as success. For example, requestCode
        // 1000 with RESULT_CANCELED calls onResultCancel and returns true, while requestCode 1001
        // returns false and calls nothing.
        if (requestCode == lanuchSiginCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onResultCancel();
            } else {
                callback.onResultOk();
            }
            return true;
        }
        return false;
    }

    public static interface LoginResultCallback {
        void onResultOk();

        void onResultCancel();

        /**
         * Returning the default false sends an account switch down the go-home path.
         */
        default boolean onOtherAccount() {
            return false;
        }
    }

    /**
     * Returns true when the current account differs from last_account; with nothing stored, any
     * non-empty current account counts as a change.
     */
    public static boolean isChangeAccount() {
        String currentAccount = Session.tryToGetAccount();

        String lastAccount = SPUtils.getInstance().getString("last_account", "");
        return !TextUtils.equals(currentAccount, lastAccount);
    }
}
