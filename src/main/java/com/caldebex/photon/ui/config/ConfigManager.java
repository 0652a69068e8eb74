/*
 * Keeps one process-wide copy of the remote configuration and the tab title lists, and answers
 * feature-flag questions from it. Fetch methods call Retrofit services on the io scheduler and
 * handle the results on the Android main thread. They store the results in fields and persist them
 * as JSON through SharePreferenceUtils. A failed fetch falls back to the cached config or to
 * built-in tab titles. The flag methods read only the in-memory ConfigInfo, so they return their
 * defaults until getServerConfigInfo or setConfigInfo has run. Navigation titles are filtered
 * lazily on first read, and one flag per list records that the filter has run.
 */
package com.caldebex.photon.ui.config;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.NavigationTitle;
import com.caldebex.photon.model.bean.Update;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.google.gson.Gson;
import com.jess.arms.base.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConfigManager {

    private Context mContext;
    int count = 0;
    /**
     * Regular and AI-works title lists as last set. On first read each is replaced by its filtered
     * copy.
     */
    private List<NavigationTitle> mNavigationTitles;
    private List<NavigationTitle> mNavigationTitlesAi;
    private List<NavigationTitle> mDiscoverTitles;
    private ConfigInfo mConfigInfo;
    private static ConfigManager mInstance;
    private AccountService mAccountService;
    private CommonService commonService;

    /**
     * Set to true once the matching navigation list has had its type-5 entries removed. The
     * setters reset it, so every newly set list is filtered once.
     */
    private boolean removeNft, removeNftAi;

    /**
     * Synchronized so that concurrent first calls create only one instance. The context matters
     * only on that first call; contexts passed later are ignored.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ConfigManager(context);
        }
        return mInstance;
    }

    private ConfigManager(Context context) {
        // Keeps the application context, so the singleton never holds on to an Activity passed in.
        this.mContext = context.getApplicationContext();
        // Both services come from the App component, so they are assigned only when the
        // application object is an App. Every fetch method below calls one of them.
        if (mContext instanceof App) {
            mAccountService = ((App)(mContext)).getAppComponent().repositoryManager().obtainRetrofitService(AccountService.class);
            commonService = ((App) (mContext)).getAppComponent().repositoryManager().obtainRetrofitService(CommonService.class);

        }
    }

    /**
     * On success the steps run in this order: memory, cache, callback, then protocol-version
     * bookkeeping. Code inside callback therefore still sees the previously accepted version and
     * the old update flag.
     */
    public void getServerConfigInfo(final Runnable callback, final Runnable failCallback) {
        mAccountService.getConfigInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<ConfigInfo>() {
                    @Override
                    public void onSuccess(ConfigInfo data) {
                        if (data != null) {
                            setConfigInfo(data);
                            SharePreferenceUtils.putConfig(new Gson().toJson(data));
                            if (callback != null) {
                                callback.run();
                            }
                            String acceptAgreementVersion = SharePreferenceUtils.getAcceptAgreementVersion();
                            String protocolVersion = data.getAppConfigVo().getProtocolVersion();
                            // The update flag is raised only when both versions are non-empty and
                            // differ. A stored "1.0" with a server "1.1" sets it, while a first
                            // launch with nothing stored only records the version. This method
                            // never clears the flag.
                            if (!TextUtils.isEmpty(acceptAgreementVersion) && !TextUtils.isEmpty(protocolVersion) && !TextUtils.equals(acceptAgreementVersion, protocolVersion)) {
                                SharePreferenceUtils.putProtocolUpdate(true);
                                LogUtils.d("onSuccess() called with: data = [putProtocolUpdate" + acceptAgreementVersion + "]");
                            }
                            // Stored on every success, even when empty, so the next fetch compares
                            // against this value.
                            SharePreferenceUtils.putAcceptAgreementVersion(protocolVersion);
                            LogUtils.d("onSuccess() called with: data = [acceptAgreementVersion" + acceptAgreementVersion + "]protocolVersion" + protocolVersion);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // Restores the config saved by the last successful fetch. With nothing
                        // saved, Gson returns null, so the in-memory config becomes null and the
                        // flag methods fall back to their defaults.
                        String localConfig = SharePreferenceUtils.getLocalConfig();

                        ConfigInfo configInfo = new Gson().fromJson(localConfig, ConfigInfo.class);
                        setConfigInfo(configInfo);
                        // failCallback takes precedence. When it is null, callback runs instead,
                        // so a caller that passes only one still gets control back.
                        if (failCallback != null) {
                            failCallback.run();
                        } else if (callback != null) {
                            callback.run();
                        }

                    }
                });

    }

    /**
     * Only exactly 1 turns contests on, so 2 reads as off. showNft, by contrast, counts any
     * non-zero value as on.
     */
    public boolean hasContestDisplay() {
        ConfigInfo info = getConfigInfo();
        return  info != null
                && info.getAppConfigVo() != null
                && info.getAppConfigVo().getContestDisplay() == 1;
    }

    public boolean showNft() {
        ConfigInfo info = getConfigInfo();
        int nftSwitch = 0;
        if (info != null && info.getAppConfigVo() != null) {
            nftSwitch = info.getAppConfigVo().getNftSwitch();
        }
        return nftSwitch != 0;
    }

    public boolean forbiddenShare() {
        ConfigInfo info = getConfigInfo();
        // Starts at 1, so with no config loaded, sharing counts as forbidden. A loaded value of 0
        // or 2 allows sharing.
        int isForbiddenShare = 1;
        if (info != null && info.getAppConfigVo() != null) {
            isForbiddenShare = info.getAppConfigVo().getIsForbiddenShare();
        }
        return isForbiddenShare == 1;
    }

    public boolean forbiddenComment() {
        ConfigInfo info = getConfigInfo();
        // Same default as forbiddenShare: with no appConfigVo, comments count as forbidden.
        int isForbiddenComment = 1;
        if (info != null && info.getAppConfigVo() != null) {
            isForbiddenComment = info.getAppConfigVo().getIsForbiddenComment();
        }
        return isForbiddenComment == 1;
    }

    public boolean showSearch() {
        ConfigInfo info = getConfigInfo();
        // Defaults to 0, so search stays hidden until a config is loaded.
        int isShowSearch = 0;
        if (info != null) {
            isShowSearch = info.getIsShowRecommendSearch();
        }
        return isShowSearch != 0;
    }

    public boolean showNftCoin() {
        ConfigInfo info = getConfigInfo();
        int isShowNftCoin = 0;
        if (info != null) {
            isShowNftCoin = info.getIsShowNftCoin();
        }
        return isShowNftCoin != 0;
    }

    /**
     * 是否开启二维码
     */
    public boolean showDigitalQrLayout() {
        ConfigInfo info = getConfigInfo();
        return info != null
                && info.getAppConfigVo() != null
                && info.getAppConfigVo().getQrStatus() == 1;
    }

    /**
     * Sends two independent requests, 0 for the regular list and 1 for the AI-works list. They can
     * finish in either order, and each replaces only its own list. An empty or failed response
     * keeps whatever list was already there.
     */
    public void getNavigationBars() {
        mAccountService.navigationbar(0).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ModelSubscriber<List<NavigationTitle>>() {
                    @Override
                    public void onSuccess(List<NavigationTitle> data) {
                        if (data != null && data.size() > 0) {
                            setNavigationTitles(data);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {}
                });
        mAccountService.navigationbar(1).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ModelSubscriber<List<NavigationTitle>>() {
                    @Override
                    public void onSuccess(List<NavigationTitle> data) {
                        if (data != null && data.size() > 0) {
                            setNavigationTitlesAi(data);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {}
                });
    }

    /**
     * The consumer is called at most once: with the server list when it is non-empty, or with
     * built-in titles on failure. An empty successful response updates nothing and never calls the
     * consumer.
     */
    public void getDiscoverTabBars(Consumer<List<NavigationTitle>> listConsumer) {
        mAccountService.getDiscoverTab().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<List<NavigationTitle>>() {
                    @Override
                    public void onSuccess(List<NavigationTitle> data) {
                        if (data != null && data.size() > 0) {
                            setDiscoverTitles(data);
                            if (listConsumer != null) {
                                // Consumer.accept declares Exception, so it must be caught here.
                                // An exception thrown by the consumer is printed and goes no
                                // further.
                                try {
                                    listConsumer.accept(data);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        if (listConsumer != null) {
                            try {
                                List<NavigationTitle> defaultTitles = new ArrayList<>();
                                String[] defaultTitlesName = mContext.getResources().getStringArray(R.array.default_discover_titles);
                                // Each default title gets its array index, the number at the same
                                // index in this table, and its name. For example, the third name
                                // gets index 2 and number 0. The string array must hold at most
                                // four names: a fifth would throw inside the try, the exception
                                // would be printed, and the consumer would receive nothing.
                                int[] defaultIds = new int[]{1,2,0,5};
                                for (int i = 0; i < defaultTitlesName.length; i++) {
                                    defaultTitles.add(new NavigationTitle(i, defaultIds[i], defaultTitlesName[i]));
                                }
                                listConsumer.accept(defaultTitles);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    public ConfigInfo getConfigInfo() {
        return mConfigInfo;
    }

    /**
     * Returns an empty string rather than null when there is no config or no URL, so callers can
     * use the result directly.
     */
    public String getInviteUrl() {
        if (mConfigInfo != null
                && mConfigInfo.getAppConfigVo() != null
                && !StringUtils.isEmpty(mConfigInfo.getAppConfigVo().getInviteUrl())) {
            return mConfigInfo.getAppConfigVo().getInviteUrl();
        }
        return "";
    }

    /**
     * Returns the stored list itself, not a copy. On the first read after the list was set,
     * entries whose type is 5 are dropped; for example, types [1,5,2] become [1,2]. Returns null
     * if no list has been set. The persisted JSON still holds the unfiltered list, because the
     * setters save before any filtering.
     */
    public List<NavigationTitle> getNavigationTitles(boolean isAiWorks) {
        List<NavigationTitle> navigationTitles;

        if (isAiWorks) {
            if (mNavigationTitlesAi != null && !removeNftAi) {
                List<NavigationTitle> navigationTitle = new ArrayList<>();
                for (int i = 0; i < mNavigationTitlesAi.size(); i++) {
                    if (mNavigationTitlesAi.get(i).getType() == 5) {
                        continue;
                    }
                    navigationTitle.add(mNavigationTitlesAi.get(i));
                }
                removeNftAi = true;
                mNavigationTitlesAi = navigationTitle;
            }
            navigationTitles = mNavigationTitlesAi;
        } else {
            if (mNavigationTitles != null && !removeNft) {
                List<NavigationTitle> navigationTitle = new ArrayList<>();
                for (int i = 0; i < mNavigationTitles.size(); i++) {
                    if (mNavigationTitles.get(i).getType() == 5) {
                        continue;
                    }
                    navigationTitle.add(mNavigationTitles.get(i));
                }
                removeNft = true;
                mNavigationTitles = navigationTitle;
            }
            navigationTitles = mNavigationTitles;
        }
        return navigationTitles;
    }

    public List<NavigationTitle> getDiscoverTitles() {
        return mDiscoverTitles;
    }

    /**
     * Persists under its own key, separate from the navigation lists.
     */
    private void setDiscoverTitles(List<NavigationTitle> mDiscoverTitles) {
        this.mDiscoverTitles = mDiscoverTitles;
        SharePreferenceUtils.putDiscoverEventTitles(new Gson().toJson(mDiscoverTitles));
    }

    public void setNavigationTitles(List<NavigationTitle> mNavigationTitles) {
        // Reset before the new list is assigned, so the next read of getNavigationTitles filters
        // it.
        removeNft = false;
        this.mNavigationTitles = mNavigationTitles;
        SharePreferenceUtils.putDiscoverTitles(new Gson().toJson(mNavigationTitles));
    }

    public void setNavigationTitlesAi(List<NavigationTitle> mNavigationTitlesAi) {
        // Same reset as setNavigationTitles, for the AI-works list.
        removeNftAi = false;
        this.mNavigationTitlesAi = mNavigationTitlesAi;
        SharePreferenceUtils.putCommunityAiWorksTitles(new Gson().toJson(mNavigationTitlesAi));
    }

    public void setConfigInfo(ConfigInfo configInfo) {
        this.mConfigInfo = configInfo;
    }

    /**
     * Device ids are read through the given context, while the notification check uses the stored
     * application context. When the server reports an update, its URL and the whole Update are
     * kept on PhotonApplication.mInstance. Otherwise nothing changes, and failures are ignored.
     */
    public void checkForceUpdate(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productName", "photon-android");
        map.put("gfid", SharePreferenceUtils.getGfid(context));
        map.put("idfa", SharePreferenceUtils.getIdfa(context));
        map.put("idfd", SharePreferenceUtils.getIdfd(context));
        // Sent as "1" when PixgramUtils.isOpenNotify returns true and "0" otherwise.
        map.put("notificationSwitch", PixgramUtils.isOpenNotify(mContext) ? "1" : "0");
        commonService.forceUpdate(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelSubscriber<Update>() {
                    @Override
                    public void onSuccess(Update data) {
                        if (data.isUpdate()) {
                            PhotonApplication.mInstance.forceUpdateUrl = data.getUrl();
                            PhotonApplication.mInstance.mUpdate = data;
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {}
                });
    }
}
