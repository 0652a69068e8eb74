/*
 * Process-wide singleton that owns the WeChat IWXAPI, the auth listeners keyed by source type, one
 * pay listener and the static SHARE_TYPE. reqAuth, sendReq and isWXAppInstalled create and
 * register the API lazily. reqAuth records the request source so that when WXEntryActivity reports
 * the result, the notify methods deliver it to that source's listener. Share callers set
 * SHARE_TYPE before sending. After a successful share, the update methods submit tasks through
 * NoviceTaskService, and resetShareType then restores the default.
 */
package com.valvarel.pixbe.wxapi;

import android.content.Context;
import android.util.SparseArray;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.NoviceTaskService;
import com.caldebex.photon.model.bean.token.Session;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 微信相关的处理管理类
 */

public class WXManager {
    /**
     * Public and mutable, but normally assigned only inside getInstance.
     */
    public static WXManager mInstance;

    /**
     * Holds the application context, so the singleton never keeps an Activity alive.
     */
    private Context mContext;

    /**
     * Stays null until regWeiXinApp runs; WXEntryActivity reads it through getWxApi.
     */
    private IWXAPI mApi;
    private NoviceTaskService mTaskService;

    /**
     * Starts at 0 (TYPE_SOURCE_SETTING), so a result that arrives before any reqAuth goes to the
     * settings listener. Only the latest request is tracked; a newer reqAuth overwrites it.
     */
    private int mWxAuthSource;
    /**
     * Holds one listener per source; registering again for the same source replaces the earlier
     * one.
     */
    private SparseArray<WXAuthListener> mWXAuthListenerMap;
    private WXPayListener mPayLisenter;
    /**
     * Written by share callers, read by the two update methods and reset after every share
     * response. It defaults to 0, which is TYPE_SHARE_DEFAULT.
     */
    public static int SHARE_TYPE;

    /**
     * Once this flag is stored as true, updateShareWorkState never submits the share-work task
     * again.
     */
    private final String KEY_PREFERENCE_SHARE_WORK_STATE = "preference_share_work_state";//微信分享作品完成状态

    public static WXManager getInstance(Context context) {
        // Locking on the class means concurrent first calls build only one instance; the context
        // passed to any later call is ignored.
        synchronized (WXManager.class) {
            if (mInstance == null) {
                mInstance = new WXManager(context);
            }
            return mInstance;
        }
    }

    private WXManager(Context context) {
        mContext = context.getApplicationContext();

        // The cast requires the application object to be a PhotonApplication; any other type
        // throws ClassCastException.
        PhotonApplication app = (PhotonApplication) mContext.getApplicationContext();
        mTaskService = app.getAppComponent().repositoryManager().obtainRetrofitService(NoviceTaskService.class);

        mWXAuthListenerMap = new SparseArray<>();
    }

    /**
     * 注册微信授权监听器
     *
     * @param wxAuthSource   授权请求来源
     * @param wxAuthListener 授权回调
     */
    public void registerWXAuthListener(@WXAuthSourceType int wxAuthSource, WXAuthListener wxAuthListener) {
        // A null listener is silently ignored, so it cannot be used to clear an entry; use
        // unRegisterWXAuthListener for that.
        if (wxAuthListener == null) {
            return;
        }
        mWXAuthListenerMap.put(wxAuthSource, wxAuthListener);
    }

    public void unRegisterWXAuthListener(@WXAuthSourceType int wxAuthSource) {
        mWXAuthListenerMap.remove(wxAuthSource);
    }

    /**
     * 注册微信应用
     */
    public void regWeiXinApp() {
        // Each call creates a new IWXAPI and replaces mApi; the methods below call this only while
        // mApi is null.
        mApi = WXAPIFactory.createWXAPI(mContext, WXConstants.APP_ID, true);
        //将应用的appId注册到微信
        mApi.registerApp(WXConstants.APP_ID);
    }

    /**
     * 请求微信登录授权
     */
    public void reqAuth(@WXAuthSourceType int wxAuthSource) {
        if (mApi == null) {
            regWeiXinApp();
        }

        // isWXAppInstalled registers the app itself if needed; when WeChat is not installed, this
        // throws instead of returning.
        if (!isWXAppInstalled()) {
            throw new RuntimeException("You must register WeiXin App");
        }
        // The source is stored before the request is sent, so the response callback finds the
        // right listener.
        mWxAuthSource = wxAuthSource;

        SendAuth.Req req = new SendAuth.Req();
        req.scope = WXConstants.WX_AUTH_SCOPE;//只能填写snsapi_userinfo
        req.state = WXConstants.APP_STATE;//validate
        mApi.sendReq(req);
    }

    /**
     * 微信接口分享内容
     *
     * @param req 发送给微信的请求
     */
    public void sendReq(BaseReq req) {
        if (mApi == null) {
            regWeiXinApp();
        }

        if (!isWXAppInstalled()) {
            throw new RuntimeException("You must register WeiXin App");
        }
        mApi.sendReq(req);
    }

    /**
     * 微信客户端是否安装
     *
     * @return true:已安装  false:未安装
     */
    public boolean isWXAppInstalled() {
        if (mApi == null) {
            regWeiXinApp();
        }

        return mApi.isWXAppInstalled();
    }

    IWXAPI getWxApi() {
        return mApi;
    }

    /**
     * 通知微信授权成功
     *
     * @param wxAuthCode 授权码
     */
    void notifyWXAuthCompleted(String wxAuthCode) {
        // For example, reqAuth(TYPE_LOGIN_BY_WECHAT) stores 2 and an ERR_OK response then looks up
        // key 2; if that source was unregistered in the meantime, get returns null and the code is
        // dropped.
        WXAuthListener wxAuthListener = mWXAuthListenerMap.get(mWxAuthSource);
        if (wxAuthListener != null) {
            wxAuthListener.notifyWXAuthCompleted(wxAuthCode);
        }
    }

    /**
     * 通知用户取消授权
     *
     * @param errorCode 微信返回的错误码
     */
    void notifyWxAuthCanceled(int errorCode) {
        WXAuthListener wxAuthListener = mWXAuthListenerMap.get(mWxAuthSource);
        if (wxAuthListener != null) {
            wxAuthListener.notifyWxAuthCanceled(errorCode);
        }
    }

    /**
     * 分享作品成功后提交新手任务，任务已完成时记录到本地
     */
    void updateShareWorkState() {
        boolean isShareWorkDone = SPUtils.getInstance().getBoolean(KEY_PREFERENCE_SHARE_WORK_STATE, false);
        // Nothing is submitted when no session is open, when completion is already recorded, or
        // when the share was not a work share.
        if (!Session.isSessionOpend() || isShareWorkDone || SHARE_TYPE != WXConstants.ShareType.TYPE_SHARE_WORK) {
            return;//还未登陆或作品已完成分享则不需要继续更新
        }

        mTaskService.doNoviceTask("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<String>() {

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("do task share picture work success");
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (ResponseCode.isTaskRepeatSubmit(errorCode)) {
                            // A repeat-submit error means the server already counts the task as
                            // done, so the flag is stored, with true asking SPUtils to commit
                            // rather than apply.
                            SPUtils.getInstance().put(KEY_PREFERENCE_SHARE_WORK_STATE, true, true);
                            LogUtils.e("share picture work task completed.");
                        } else {
                            // Other failures leave the flag false, so the next work share tries
                            // again.
                            LogUtils.e("do task share picture work failure and errorCode: " + errorCode);
                        }
                    }
                });
    }

    void updateShareContestId() {
        // Only contest shares are reported to the server.
        if (SHARE_TYPE != WXConstants.ShareType.TYPE_SHARE_CONTEST) {
            return;
        }
        //在比赛列表上点击分享后更新后台数据
        mTaskService.doShareContest(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<String>() {

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.d("do share contest task success");
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // Failures are only logged and are not retried.
                        LogUtils.d("do share contest task failure");
                    }
                });
    }

    void resetShareType() {
        // Restoring the default keeps a later share that never sets a type from triggering task
        // submissions.
        SHARE_TYPE = WXConstants.ShareType.TYPE_SHARE_DEFAULT;
    }

    public void registerPayListener(WXPayListener wxPayLisenter) {
        // Only one pay listener is kept; registering replaces the previous one.
        this.mPayLisenter = wxPayLisenter;
    }

    public void unRegisterPayListener() {
        this.mPayLisenter = null;
    }

    public void notifyPayResult(int payResultCode, String resultMsg) {
        WXPayListener payListener = this.mPayLisenter;
        if (payListener != null) {
            // The two-argument default hands the code to the one-argument form and drops the
            // message, unless the listener overrides it.
            payListener.payResultWechat(payResultCode, resultMsg);
        }
    }
}
