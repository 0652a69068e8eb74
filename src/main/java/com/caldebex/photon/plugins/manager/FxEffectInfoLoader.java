/*
 * Builds effect packs from bundled assets, where each folder under fx_config holds a config.json
 * and the pack's algorithm files. loadEffectInfo hands three callbacks to the plugin service:
 * onPreExecute signals a start only on refresh, doInBackground parses every pack into a new
 * wrapper kept in mWrapper, and onPostExecute gives that wrapper to the listener and drops it.
 * mWrapper is the state shared between the parsing and delivery steps, so two overlapping loads
 * would write to the same field. onDestroy asks the service to cancel its current task.
 */
package com.caldebex.photon.plugins.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldebex.photon.model.bean.EffectConfig;
import com.caldebex.photon.model.bean.EffectInfo;
import com.caldebex.photon.model.bean.EffectPackInfo;
import com.caldebex.photon.plugins.FeatureBindPack;
import com.caldebex.photon.plugins.FeaturePack;
import com.caldebex.photon.plugins.InternalPlugin;
import com.caldebex.photon.plugins.LoadingPluginInfoCallback;
import com.caldebex.photon.plugins.PluginFactory;
import com.caldebex.photon.plugins.PluginType;
import com.caldebex.photon.plugins.services.PluginService;
import com.caldebex.photon.utils.PixbeIOUtils;
import com.caldebex.photon.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FxEffectInfoLoader {

    private static final String TAG = "FxEffectInfoLoader";

    private Context mContext;
    private PluginService mPluginService;

    private EffectInfoListener mListener;

    private EffectDataWrapper mWrapper;

    public FxEffectInfoLoader(Context context, PluginService service) {
        mContext = context;
        mPluginService = service;
    }

    public void setEffectInfoListener(EffectInfoListener listener) {
        mListener = listener;
    }

    public void loadEffectInfo(boolean isRefresh) {
        mPluginService.loadPluginInfo(isRefresh, new LoadingPluginInfoCallback<Object>() {
            @Override
            public void onPreExecute(Boolean isRefresh) {
                if(mListener != null && isRefresh) {
                    mListener.onLoadStart();
                }
            }

            @Override
            public Object doInBackground(Bundle data) {
                // With no listener, nothing would receive the result, so parsing is skipped; if a
                // listener is set after this check, onLoadEnd receives a null wrapper.
                if(mListener == null) {
                    return null;
                }

                loadEffectPacks();

                return null;
            }

            @Override
            public void onPostExecute(Boolean isRefresh, Object data) {
                if(mListener != null) {
                    mListener.onLoadEnd(mWrapper, isRefresh);
                }

                // Dropping the reference means the next load builds its own wrapper, while the
                // listener keeps the one it was given.
                mWrapper = null;
            }
        });
    }


    private void loadEffectPacks() {
        // A new wrapper for each load keeps lookups from an earlier load out of this result.
        mWrapper = new EffectDataWrapper();
        List<EffectPackInfo> effectPacks = new ArrayList<>();
        String[] codes;
        EffectConfig parsedData;
        try {
            AssetManager assetManager = mContext.getAssets();
            // Each listed entry is treated as one pack folder; if the listing fails, the outer
            // catch swallows it and the result has no packs.
            codes = assetManager.list("fx_config");
            for (String code : codes) {
                // The try is per pack, so a broken config, plugin or cast is printed and skipped
                // while the other packs still load.
                try {
                    InputStream packageConfig = assetManager.open("fx_config" + File.separator
                            + code + "/config.json");
                    String msg = Utils.readStringFromInputStream(packageConfig);
                    PixbeIOUtils.closeSilently(packageConfig);
                    // 解析配置文件
                    if (!TextUtils.isEmpty(msg)) {
                        Gson gson = new GsonBuilder().create();
                        parsedData = gson.fromJson(msg, EffectConfig.class);
                        EffectPackInfo packInfo = new EffectPackInfo();
                        // The parsed package_id keys an effect-type plugin from PluginFactory; the
                        // cast expects an InternalPlugin, and any other type throws into the catch
                        // below.
                        FeatureBindPack featureBindPack = new FeatureBindPack(parsedData.package_id, 0,
                                PluginType.FX_EFFECT);
                        InternalPlugin iPlugin = (InternalPlugin) PluginFactory.create(mContext, featureBindPack);
                        internalAssembleInstalledData(iPlugin, effectPacks, packInfo, parsedData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // 忽略 assets/fx_config 读取失败
        }
        // Packs are added only after every folder has been processed, in the order the folders
        // were listed.
        mWrapper.mEffectPacks.addAll(effectPacks);
    }


    /**
     * 将 pack config 数据转化成 EffectPackInfo 类型
     * @param iPlugin
     * @param effectPacks
     * @param packInfo
     * @param parsedData
     */
    private void internalAssembleInstalledData(InternalPlugin iPlugin, List<EffectPackInfo> effectPacks,
                                                      EffectPackInfo packInfo, EffectConfig parsedData) {
        // The plugin must also be an IAssetsPlugin: its feature pack gives the pack id, and
        // getPackItem opens each effect's algorithm file.
        PluginFactory.IAssetsPlugin assetsPlugin = (PluginFactory.IAssetsPlugin) iPlugin;
        FeaturePack featurePack = assetsPlugin.getFeaturePack();
        // Without a feature pack, the pack never reaches effectPacks.
        if (featurePack == null) {
            return;
        }
        packInfo.tid = featurePack.getPackID();
        packInfo.type = EffectPackType.NORMAL;
        packInfo.pluginRef = iPlugin;
        // A vipResouse of 1 marks both the pack and each of its effects as VIP; any other value
        // means free.
        packInfo.isvip = parsedData.vipResouse == 1;
        packInfo.packName = parsedData.gettitle();
        packInfo.packageKey = parsedData.package_key;

        // A pack with no classes returns before the add at the end, so it never appears in the
        // list.
        if (parsedData.classes == null || parsedData.classes.size() == 0) {
            return;
        }
        List<EffectInfo> infos = new ArrayList<>();
        for (int i = 0; i < parsedData.classes.size(); i++) {
            EffectConfig.EffectItem item = parsedData.classes.get(i);
            // 读取具体资源文件
            InputStream fileStream = assetsPlugin.getPackItem(item.algorithm_file);
            // An item whose algorithm file cannot be opened is skipped, so a pack can end up with
            // fewer effects than classes, even none.
            if (fileStream != null) {
                EffectInfo effectInfo = new EffectInfo();
                effectInfo.parseScript(fileStream);
                effectInfo.setTitle(item.title);
                effectInfo.setVipResouce(parsedData.vipResouse == 1);
                // default_strength is stored as a fraction; FxEffectManger later scales it, so 0.8
                // is shown as 80.
                effectInfo.setDefaultBlend(item.default_strength);

                effectInfo.parseAlgoInfo(item.algorithm_file);
                infos.add(effectInfo);

                // Both maps are keyed by effect id, so a later effect with the same id replaces
                // the earlier entry in both.
                mWrapper.mEffectInfos.put(effectInfo.getId(), effectInfo);
                mWrapper.mEffectPackMap.put(effectInfo.getId(), packInfo);
            }
        }
        packInfo.fxEffectInfos = infos;
        effectPacks.add(packInfo);
    }


    public void onDestroy() {
        mPluginService.cancelCurrentPluginLoadTask();
    }

    public interface EffectInfoListener {
        void onLoadStart();
        void onLoadEnd(EffectDataWrapper wrapper, boolean isRefresh);
    }
}
