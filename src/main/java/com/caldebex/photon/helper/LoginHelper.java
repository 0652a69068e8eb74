/*
 * Ends an expired login and routes the user back through sign-in. sessionExpired first checks
 * whether the failing token still belongs to the active session. If it does, it saves the account
 * name under last_account, clears the session and Weibo auth, cancels push for that account
 * locally and on the server, and broadcasts the change. Its optional dialog then lets the user
 * sign in again or cancel. Every launchSignIn overload clears the session before opening
 * AccountEntranceActivity, so the caller's onActivityResult later receives the request code it
 * chose.
 */
package com.caldebex.photon.helper;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.model.api.service.PushService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.push.PushClientManager;
import com.caldebex.photon.ui.account.AccountEntranceActivity;
import com.caldebex.photon.ui.activity.SplashActivity;
import com.caldebex.photon.utils.SharePreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.simple.eventbus.EventBus;

public class LoginHelper {
    /**
     * Public entry points use REQUEST_CODE_LAUNCH_SIGNIN, which is the code SessionHelper's result
     * handlers expect by default.
     */
    public static void launchSignIn(FragmentActivity activity) {
        launchSignIn(activity, Integer.valueOf(ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN));
    }

    public static void launchSignIn(FragmentActivity activity, String fromType) {
        launchSignIn(activity, Integer.valueOf(ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN), fromType);
    }

    private static void launchSignIn(FragmentActivity activity, Integer requestCode) {
        // Clearing first means the sign-in screen always starts logged out; a null request code
        // falls back to REQUEST_CODE_LAUNCH_SIGNIN.
        Session.removeSessionAndCleanCache();
        if (requestCode == null) {
            requestCode = ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN;
        }
        activity.startActivityForResult(new Intent(activity, AccountEntranceActivity.class), requestCode);
    }

    private static void launchSignIn(FragmentActivity activity, Integer requestCode, String fromType) {
        Session.removeSessionAndCleanCache();
        if (requestCode == null) {
            requestCode = ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN;
        }
        Intent intent = new Intent(activity, AccountEntranceActivity.class);
        // The caller's fromType is carried as an extra under the SessionHelper.FROM_TYPE key.
        intent.putExtra(SessionHelper.FROM_TYPE, fromType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns true only after it has ended the session. That requires an active session that is
     * either no longer open or still holds exactly inputAccessToken, so an outdated token reported
     * against an open session changes nothing.
     */
    public static boolean sessionExpired(final FragmentActivity activity, String inputAccessToken, final int requestCode, boolean isShowDialog, CancelCallback cancelCallback) {
        final Session activeSession = Session.getActiveSession();
        if (activeSession != null && (!Session.isSessionOpend() || TextUtils.equals(activeSession.getAccessToken().accessToken, inputAccessToken))) {
            // The logout is also skipped while the application's currentToken is set and disagrees
            // with the session's token.
            if (!TextUtils.isEmpty(PhotonApplication.mInstance.currentToken) && !TextUtils.equals(PhotonApplication.mInstance.currentToken, Session.tryToGetAccessToken())) {
                return false;
            }
            if (isShowDialog) {
                // This only shows the dialog; its buttons act later, after the clean-up below has
                // already run.
                showExpiredDialog(activity, requestCode, cancelCallback);
            }
            // The name is read from the local reference before the session is removed. It becomes
            // last_account, which SessionHelper compares with the next signed-in user, and it also
            // keys the push unregistration.
            String currentName = activeSession.getUserInfoDetail().getName();
            SPUtils.getInstance().put("last_account", currentName);
            SharePreferenceUtils.clearWeiboAuth(activity);

            Session.removeSessionAndCleanCache();

            //退出登录需要取消该用户的推送
            PushClientManager.unRegisterWithUID(activity, currentName);
            // Unbinding runs on the io scheduler and reports on the main thread; a failure only
            // prints its stack trace and does not change the true result.
            PhotonApplication.mInstance.getAppComponent().repositoryManager().obtainRetrofitService(PushService.class).unbindPush(currentName)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(objectBaseResponseBean -> LogUtils.e("解绑推送token成功"), Throwable::printStackTrace);
            SessionChangedReceiver.sendByTarget(activity, null, 5);
            return true;
        }
        return false;
    }

    public static boolean sessionExpired(FragmentActivity activity, String inputAccessToken, int requestCode, CancelCallback cancelCallback) {
        return sessionExpired(activity, inputAccessToken, requestCode, true, cancelCallback);
    }

    public static boolean sessionExpired(FragmentActivity activity, String inputAccessToken, CancelCallback cancelCallback) {
        return sessionExpired(activity, inputAccessToken, ActivityHelper.REQUEST_CODE_LAUNCH_SIGNIN, true, cancelCallback);
    }

    private static void showExpiredDialog(final FragmentActivity context, final int requestCode, final CancelCallback cancelCallback) {
        // Skipped on SplashActivity, although the caller still clears the session.
        if (context instanceof SplashActivity) return;

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.general_tips)
                .content(R.string.string_login_out_of_date)
                .positiveText(R.string.general_confirm)
                .onPositive((materialDialog, dialogAction) -> {
                            materialDialog.dismiss();
                            // Confirm reopens sign-in with the caller's request code, so the
                            // caller's onActivityResult handles the outcome.
                            LoginHelper.launchSignIn(context, Integer.valueOf(requestCode));
                        }
                ).negativeText(R.string.general_cancel)
                .onNegative((materialDialog, dialogAction) -> {
                    materialDialog.dismiss();
                    DiscoverEvent event = new DiscoverEvent();
                    event.setCurrentTab(DiscoverEvent.TAB_HOT);
                    // Without a cancel callback the user goes to HomeActivity on the hot tab; with
                    // one, the event is built but never posted and the callback alone decides.
                    if (cancelCallback == null) {
                        EventBus.getDefault().post(event);
                        ActivityHelper.launchHomeActivity(context);
                    } else {
                        cancelCallback.onResultCancel();
                    }
                })
                .build();
        // Back and outside touches are disabled, so only the two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    public interface CancelCallback {
        void onResultCancel();
    }
}
