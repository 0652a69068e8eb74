/*
 * Keeps the app's tips in preferences as JSON and refreshes them from the server. One shared
 * instance, created on the first getInstance call, refetches tips when the language receiver fires
 * and when the network reports a connection. Each successful response is saved and the registered
 * listeners are told to re-read. Dismissed tips live in a separate JSON list matched by code:
 * closeTips adds one, a refresh drops entries whose text has changed, and getTipsInfo strips every
 * tip whose code is on the list.
 */
package com.caldebex.photon.ui.tips;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.tips.TipsContent;
import com.caldebex.photon.model.bean.tips.TipsInfo;
import com.caldebex.photon.receiver.LanguageReceiver;
import com.caldebex.photon.utils.connectivity.NetworkManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TipsManager implements NetworkManager.OnNetworkStatusChangedListener {
    private static TipsManager mInstance;

    /**
     * TIPS_INFO_KEY holds the last TipsInfo from the server; TIPS_CLOSE_INFO_KEY holds the list of
     * closed TipsContent.
     */
    private static final String TIPS_INFO_KEY = "tips_info";
    private static final String TIPS_CLOSE_INFO_KEY = "tips_close_info";

    private Gson mGson;
    private Context mContext;
    private List<TipsLanguageChangeListener> mListeners;
    private CommonService mCommonService;

    /**
     * Registered in the constructor against the application context; a language change triggers a
     * new fetch so the stored tips follow the new language.
     */
    private LanguageReceiver mLanguageReceiver = new LanguageReceiver() {
        @Override
        public void onLanguageChanged() {
            getTipsInfoList();
        }
    };

    /**
     * If the application does not implement App the constructor throws, and mInstance stays null
     * so a later getInstance call tries again.
     */
    private TipsManager(Context context) {
        mContext = context.getApplicationContext();
        mGson = new GsonBuilder().create();
        mLanguageReceiver.register(mContext);
        NetworkManager.getInstance().registerStatusListener(this);
        mListeners = new ArrayList<>();
        if (mContext instanceof App) {
            mCommonService = ((App) mContext).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);
        } else {
            throw new IllegalArgumentException("Photon Application must implements App interface.");
        }
    }

    /**
     * Synchronized so concurrent first calls build a single instance; the context only matters on
     * the first call.
     */
    public synchronized static TipsManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TipsManager(context);
        }
        return mInstance;
    }

    public void registerListener(TipsLanguageChangeListener tipsLanguageChangeListener) {
        if (tipsLanguageChangeListener != null) {
            mListeners.add(tipsLanguageChangeListener);
        }
    }

    public void unRegisterListener(TipsLanguageChangeListener tipsLanguageChangeListener) {
        if (tipsLanguageChangeListener != null) {
            mListeners.remove(tipsLanguageChangeListener);
        }
    }

    /**
     * Runs on the main thread, because the request observes on AndroidSchedulers.mainThread.
     */
    private void notifyTipsChanged() {
        for (TipsLanguageChangeListener listener : mListeners) {
            listener.notifyTipsChanged();
        }
    }

    @Override
    public void onNetworkStatusChanged(NetworkManager manager, NetworkManager.NetworkStatus currentStatus) {
        // Fetches on any status change that leaves the manager connected.
        if (manager.isConnected()) {
            getTipsInfoList();
        }
    }

    /**
     * The request in flight, kept so that a new fetch can cancel it.
     */
    private ModelSubscriber<TipsInfo> modelSubscriber;

    public void getTipsInfoList() {
        // Disposing the previous subscriber means only the newest response is merged and
        // announced.
        if(modelSubscriber != null && !modelSubscriber.isDisposed()){
            modelSubscriber.dispose();
        }

        modelSubscriber = new ModelSubscriber<TipsInfo>(){

            @Override
            public void onSuccess(TipsInfo tipsInfo) {
                if (null == tipsInfo) {
                    LogUtils.e("TipsManager getTipsInfo error because data is null");
                    return;
                }
                mergeServiceTipsInfo(tipsInfo);
                notifyTipsChanged();
            }

            @Override
            public void onFailure(String errorCode) {
                LogUtils.e("TipsManager getTipsInfo error and errorCode: " + errorCode);
            }
        };

        // The request runs on the io scheduler and the callbacks run on the Android main thread.
        mCommonService.getTipsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber);
    }

    /**
     * Always overwrites the stored tips with the server data. When tips were stored before, it
     * also prunes the close list: a closed tip with code A and text x is reopened if the server
     * now sends code A with text y, and it stays closed if the text is unchanged. Codes the server
     * no longer sends stay on the list.
     */
    private void mergeServiceTipsInfo(TipsInfo serverTipsInfo) {
        String tipsInfoJson = SPUtils.getInstance().getString(TIPS_INFO_KEY, "");
        if (TextUtils.isEmpty(tipsInfoJson)) {
            SPUtils.getInstance().put(TIPS_INFO_KEY, mGson.toJson(serverTipsInfo));
        } else {
            //先更新再进行合并
            SPUtils.getInstance().put(TIPS_INFO_KEY, mGson.toJson(serverTipsInfo));
            // 内容有变化的tips不再保持关闭
            List<TipsContent> closeTipsContents = getCloseTipsContent();
            // The filtered close list is written back so these removals persist.
            Iterator<TipsContent> iterator = closeTipsContents.iterator();
            while (iterator.hasNext()) {
                TipsContent tipsContent = iterator.next();
                List<TipsContent> tipsContents = serverTipsInfo.getTips();
                for (TipsContent content : tipsContents) {
                    if (TextUtils.equals(tipsContent.getCode(), content.getCode()) && !TextUtils.equals(tipsContent.getContent(), content.getContent())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            // Written back even when nothing was removed.
            SPUtils.getInstance().put(TIPS_CLOSE_INFO_KEY, mGson.toJson(closeTipsContents));
        }
    }

    //关闭时先按code去重，再保存
    public void closeTips(TipsContent tipsContent) {
        // Removes any entry with the same code before appending, so the list keeps one entry per
        // code and holds the newest content last.
        List<TipsContent> tipsContents = getCloseTipsContent();
        Iterator<TipsContent> iterator = tipsContents.iterator();
        while (iterator.hasNext()) {
            TipsContent content = iterator.next();
            if (content.getCode().equals(tipsContent.getCode())) {
                iterator.remove();
                break;
            }
        }
        tipsContents.add(tipsContent);
        SPUtils.getInstance().put(TIPS_CLOSE_INFO_KEY, mGson.toJson(tipsContents));
    }

    /**
     * Falls back to a new empty list when nothing is stored or the JSON cannot be parsed.
     */
    private List<TipsContent> getCloseTipsContent() {
        String tipsCloseInfoJson = SPUtils.getInstance().getString(TIPS_CLOSE_INFO_KEY, "");
        List<TipsContent> tipsContents = null;
        if (TextUtils.isEmpty(tipsCloseInfoJson)) {
            tipsContents = new ArrayList<>();
        } else {
            try {
                tipsContents = mGson.fromJson(tipsCloseInfoJson, new TypeToken<List<TipsContent>>(){}.getType());
            } catch (Exception e) {
                tipsContents = new ArrayList<>();
            }
        }
        return tipsContents;
    }

    /**
     * Returns null when nothing is stored or when parsing or filtering throws. Closed tips are
     * removed by code alone; text is compared only during a server merge. Each call parses a new
     * object, so callers may change its lists without touching the stored data.
     */
    public TipsInfo getTipsInfo() {
        String tipsInfoJson = SPUtils.getInstance().getString(TIPS_INFO_KEY, "");
        if (TextUtils.isEmpty(tipsInfoJson)) {
            return null;
        }
        try {
            TipsInfo tipsInfo = mGson.fromJson(tipsInfoJson, TipsInfo.class);
            List<TipsContent> closeTipsContents = getCloseTipsContent();
            if (closeTipsContents != null && closeTipsContents.size() > 0) {
                List<TipsContent> tipsContents = tipsInfo.getTips();
                if (tipsContents != null && tipsContents.size() > 0) {
                    Iterator<TipsContent> iterator = tipsContents.iterator();
                    while (iterator.hasNext()) {
                        TipsContent tipsContent = iterator.next();
                        for (TipsContent closeContent : closeTipsContents) {
                            if (TextUtils.equals(tipsContent.getCode(), closeContent.getCode())) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
            return tipsInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Implemented by components that must re-read tips after a successful refresh.
     */
    public interface TipsLanguageChangeListener {
        void notifyTipsChanged();
    }
}
