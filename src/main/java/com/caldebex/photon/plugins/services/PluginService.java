/*
 * Keeps the in-memory catalogue of plugin packs and runs callers' load jobs on ThreadPoolService.
 * Construction creates one list per plugin type and starts a background scan of each type's asset
 * folders. When the scan finishes, update rebuilds the lists under mPluginLock, mIsInit is set,
 * and any loadPluginInfo jobs queued in mCurrentTasks meanwhile are submitted. Each load job runs
 * the callback's doInBackground on the pool, reports start and result back through the callback,
 * and removes its own entry when done. cancelCurrentPluginLoadTask cancels submitted jobs and
 * forgets queued ones.
 */
package com.caldebex.photon.plugins.services;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.caldebex.photon.plugins.FeatureBindPack;
import com.caldebex.photon.plugins.FeatureInternalPack;
import com.caldebex.photon.plugins.FeaturePurchasedPack;
import com.caldebex.photon.plugins.FutureSimpleCallback;
import com.caldebex.photon.plugins.LoadingPluginInfoCallback;
import com.caldebex.photon.plugins.PluginConstant;
import com.caldebex.photon.plugins.PluginType;
import com.caldebex.photon.plugins.UpdateType;
import com.caldebex.photon.utils.PixbeIOUtils;
import com.caldebex.photon.utils.Utils;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class PluginService extends BaseService {

	/**
	 * With SOURCE retention the annotation is gone after compilation; only the int constants
	 * remain usable at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ModuleType {
		int EDITOR = 1;
		int COLLAGE = 2;
	}

	private static final String TAG = "PluginService";

	/**
	 * Bundle key under which the scan result stores its list of UpdateType events.
	 */
	public static final String INTERNAL_UPDATE_PLUGINS = "internal_update_plugins";
	public static final String INTERNAL_UPDATE_IS_INAPP_MODE = "internal_update_is_inapp_mode";

	//存储调用loadPluginInfo()方法时所提交的任务
	private final Map<LoadingPluginInfoCallback, TaskWrapper> mCurrentTasks = new LinkedHashMap<>();
	/**
	 * One list per plugin type int value, created once in initInternalPacks. Later code only
	 * changes list contents, so get on any of the seven registered types returns the same list
	 * object each time.
	 */
	private SparseArray<ArrayList<FeatureInternalPack>> mAllInternalPacks;

	private final Object mPluginLock = new Object();
	private final Object mExternalPluginLock = new Object();
	private final Object mBuildInPluginLock = new Object();
	private boolean isStoreEnable = true;

	private boolean mNeedRefreshEditorRecommendPacks = true;
	private boolean mNeedRefreshCollageRecommendPacks = true;
	private long mExternalUpdateTime;

	/**
	 * Read per type int by isExternalUpdate; SparseBooleanArray.get gives false for a type that
	 * was never set.
	 */
	private SparseBooleanArray mExternalUpdatedFlags;
	private Map<String, FeaturePurchasedPack> mBuildInPacks;

	private boolean mIsInit;

	/**
	 * Maps pack id to pack; handleInternalPackage uses it to drop any later pack with an id
	 * already present.
	 */
	private Map<Long, FeatureInternalPack> mInstalledPlugins;

	/**
	 * mIsInit stays false until the background fetch completes, so loadPluginInfo queues tasks
	 * until then.
	 */
	public PluginService(Context context) {
		super(context);
		// The lists must exist before the fetch starts, because its completion callback clears and
		// refills them.
		initInternalPacks();
		mInstalledPlugins = new HashMap<>();
		mExternalUpdatedFlags = new SparseBooleanArray();
		mBuildInPacks = new LinkedHashMap<>();
		mIsInit = false;
		// Started last, so every field the completion callback touches is already assigned.
		beginFetchBuildInAndDownloadedPacks();
	}

	public boolean isExternalUpdate(PluginType type) {
		return mExternalUpdatedFlags.get(type.getTypeIntValue());
	}

	public boolean isInit() {
		return mIsInit;
	}

	public long getExternalUpdateTime() {
		return mExternalUpdateTime;
	}

	public void setStoreEnable(boolean flag) {
		isStoreEnable = flag;
	}

	/**
	 * Result of the background scan: the pack list plus a Bundle for event data.
	 */
	final class InternalPluginResult {
		final List<FeatureInternalPack> installedPlugins;
		final Bundle extraDatas;

		InternalPluginResult(List<FeatureInternalPack> plugins) {
			this.extraDatas = new Bundle();
			this.installedPlugins = plugins;
		}
	}

	/**
	 * A job submitted at once keeps only mTaskWorker. A job queued before init keeps mTask and
	 * mLoadListener, and gets mTaskWorker when executeLoadPluginInfoTask submits it.
	 */
	class TaskWrapper {
		public FutureListener mLoadListener;
		public ThreadPoolService.BackgroundCallable mTask;
		public Future mTaskWorker;
	}

	public static interface FetchPluginListener {

	}

	private void beginFetchBuildInAndDownloadedPacks() {
		ThreadPoolService threadPoolService = (ThreadPoolService) ServiceManager.getInstance()
				.getService(ThreadPoolService.class);
		// Without a thread pool nothing is scanned, and the service counts as initialised with
		// empty lists.
		if (threadPoolService != null) {
			FutureSimpleCallback<InternalPluginResult> futureListener = new FutureSimpleCallback<InternalPluginResult>() {
				@Override
				public void onFutureDone(InternalPluginResult paramFuture) {
					// mIsInit is set before the queue is drained, so loadPluginInfo calls from
					// here on submit directly instead of queueing.
					mIsInit = true;
					update(paramFuture);
					if (mCurrentTasks.size() > 0) {
						executeLoadPluginInfoTask();
					}
				}
			};
			threadPoolService.submit(new FetchBuildInAndDownloadedPlugin(), futureListener, null);
		} else {
			mIsInit = true;
		}
	}

	private void executeLoadPluginInfoTask() {
		ThreadPoolService threadPoolService = (ThreadPoolService) ServiceManager.getInstance()
				.getService(ThreadPoolService.class);
		if (threadPoolService != null) {
			Set<Map.Entry<LoadingPluginInfoCallback, TaskWrapper>> entries = mCurrentTasks.entrySet();
			for (Map.Entry<LoadingPluginInfoCallback, TaskWrapper> entry : entries) {
				TaskWrapper taskWrapper = entry.getValue();
				// Entries submitted directly leave mTask and mLoadListener null, so only queued
				// entries are submitted here.
				if (taskWrapper.mTask != null && taskWrapper.mLoadListener != null) {
					taskWrapper.mTaskWorker = threadPoolService.submit(taskWrapper.mTask, taskWrapper.mLoadListener, null);
				}
			}
		}
	}

	/**
	 * Adapts a LoadingPluginInfoCallback to the pool's callable form; the Bundle passed in goes
	 * straight to doInBackground.
	 */
	private class LoadPluginInfoTask<T> extends ThreadPoolService.BackgroundCallable<Bundle, T> {

		private LoadingPluginInfoCallback<T> mCallback;

		public LoadPluginInfoTask(LoadingPluginInfoCallback<T> listener) {
			mCallback = listener;
		}

		@Override
		protected T call(Context context, Bundle datas) {
			return mCallback.doInBackground(datas);
		}
	}

	/**
	 * Registers the seven per-type lists; handleInternalPackage later adds packs to them by their
	 * type int value.
	 */
	private void initInternalPacks() {
		mAllInternalPacks = new SparseArray<>();

		ArrayList<FeatureInternalPack> fxEffectPacks = new ArrayList<>();
		ArrayList<FeatureInternalPack> borderPacks = new ArrayList<>();
		ArrayList<FeatureInternalPack> stickerPacks = new ArrayList<>();
		ArrayList<FeatureInternalPack> fontsPacks = new ArrayList<>();
		ArrayList<FeatureInternalPack> collageClassicPacks = new ArrayList<>();
		ArrayList<FeatureInternalPack> collagePosterPacks = new ArrayList<>();
		ArrayList<FeatureInternalPack> collageBackgroundPacks = new ArrayList<>();

		// keyed by plugin type int value
		mAllInternalPacks.put(PluginConstant.FX_EFFECT_INT_VALUE, fxEffectPacks);
		mAllInternalPacks.put(PluginConstant.BORDER_INT_VALUE, borderPacks);
		mAllInternalPacks.put(PluginConstant.STICKER_INT_VALUE, stickerPacks);
		mAllInternalPacks.put(PluginConstant.FONTS_INT_VALUE, fontsPacks);
		mAllInternalPacks.put(PluginConstant.COLLAGE_TMP_CLASSIC_INT_VALUE, collageClassicPacks);
		mAllInternalPacks.put(PluginConstant.COLLAGE_TMP_POSTER_INT_VALUE, collagePosterPacks);
		mAllInternalPacks.put(PluginConstant.COLLAGE_BACKGROUND_INT_VALUE, collageBackgroundPacks);
	}

	/**
	 * Clears the effect, border, sticker and font lists and the id map, then re-adds every scanned
	 * pack in scan order. A null result leaves them cleared.
	 */
	private void update(InternalPluginResult result) {
		synchronized (mPluginLock) {
			mAllInternalPacks.get(PluginConstant.FX_EFFECT_INT_VALUE).clear();
			mAllInternalPacks.get(PluginConstant.BORDER_INT_VALUE).clear();
			mAllInternalPacks.get(PluginConstant.STICKER_INT_VALUE).clear();
			mAllInternalPacks.get(PluginConstant.FONTS_INT_VALUE).clear();
			mInstalledPlugins.clear();
			if (result != null && result.installedPlugins != null) {
				for (FeatureInternalPack info : result.installedPlugins) {
					// 处理内置和已下载
					handleInternalPackage(info, false);
				}
			}
		}
	}

	/**
	 * A pack whose id is already in mInstalledPlugins is ignored, so the first pack seen for an id
	 * wins. needQuickUpdate true puts the pack at the head of its list instead of the tail.
	 */
	private void handleInternalPackage(FeatureInternalPack info, boolean needQuickUpdate) {
		PluginType pluginType = info.getPluginType();
		long packID = info.getPackID();
		if (mInstalledPlugins.containsKey(packID)) {
			return;
		}

		if (needQuickUpdate) {
			mAllInternalPacks.get(pluginType.getTypeIntValue()).add(0, info);
		} else {
			mAllInternalPacks.get(pluginType.getTypeIntValue()).add(info);
		}

		mInstalledPlugins.put(packID, info);
	}

	/**
	 * Jobs are keyed by callback, so a second call with the same callback replaces its entry. With
	 * no ThreadPoolService nothing is submitted and the callback is never called. Before init the
	 * job is only stored; after init it is submitted immediately.
	 */
	public <T> void loadPluginInfo(final Boolean isFirst, final LoadingPluginInfoCallback<T> callback) {
		ThreadPoolService threadPoolService = (ThreadPoolService) ServiceManager.getInstance().getService(ThreadPoolService.class);
		if (threadPoolService != null) {
			FutureSimpleCallback<T> futureListener = new FutureSimpleCallback<T>() {
				@Override
				public void onFutureStart() {
					super.onFutureStart();
					callback.onPreExecute(isFirst);
				}

				@Override
				public void onFutureDone(T paramFuture) {
					// The entry is removed before onPostExecute, so a callback that starts a new
					// load for itself keeps that new entry.
					clearLoadTask(callback);
					callback.onPostExecute(isFirst, paramFuture);
				}
			};
			LoadPluginInfoTask<T> loadPluginInfoTask = new LoadPluginInfoTask<>(callback);
			TaskWrapper taskWrapper = new TaskWrapper();
			if (mIsInit) {
				taskWrapper.mTaskWorker = threadPoolService.submit(loadPluginInfoTask, futureListener, null);
				mCurrentTasks.put(callback, taskWrapper);
			} else {
				taskWrapper.mTask = loadPluginInfoTask;
				taskWrapper.mLoadListener = futureListener;
				mCurrentTasks.put(callback, taskWrapper);
			}
		}
	}

	private void clearLoadTask() {
		mCurrentTasks.clear();
	}

	public void clearLoadTask(LoadingPluginInfoCallback callback) {
		mCurrentTasks.remove(callback);
	}

	/**
	 * Scans the types in a fixed order, borders first, so the result lists packs grouped by type
	 * in that order.
	 */
	private static void loadAssetsPacks(List<FeatureInternalPack> installedPacks, Context context) {
		loadAssetsWithFolder(installedPacks, context, PluginType.BORDER);
		loadAssetsWithFolder(installedPacks, context, PluginType.FX_EFFECT);
		loadAssetsWithFolder(installedPacks, context, PluginType.STICKER);
		loadAssetsWithFolder(installedPacks, context, PluginType.FONTS);
		loadAssetsWithFolder(installedPacks, context, PluginType.COLLAGE_TMP_CLASSIC);
		loadAssetsWithFolder(installedPacks, context, PluginType.COLLAGE_TMP_POSTER);
		loadAssetsWithFolder(installedPacks, context, PluginType.COLLAGE_BACKGROUND);
	}

	/**
	 * Each subfolder of the type's asset config path is one pack, read from its config.json, and
	 * only the title is used to build it. A pack whose file is missing, empty or malformed, or has
	 * no title, is printed and skipped. A failure to list the folder drops the whole type
	 * silently.
	 */
	private static void loadAssetsWithFolder(List<FeatureInternalPack> installedPacks, Context context, PluginType pluginType) {
		try {
			String pluginRootPath = pluginType.getAssetsConfigPath();
			String[] pluginTypePaths = context.getAssets().list(pluginRootPath);
			List<FeatureInternalPack> packs = new ArrayList<>();
			for (String packName : pluginTypePaths) {
				String path = pluginRootPath + File.separator + packName + "/config.json";
				try {
					InputStream inputStream = context.getAssets().open(path);
					String jsonStr = Utils.readStringFromInputStream(inputStream);
					PixbeIOUtils.closeSilently(inputStream);
					if (!TextUtils.isEmpty(jsonStr)) {
						JSONObject jsonObject = new JSONObject(jsonStr);
						String title = jsonObject.getString("title");
						if (jsonObject.has("tid")) {
							jsonObject.getLong("tid");
						}
						FeatureBindPack pack = new FeatureBindPack(title, 0, pluginType);
						packs.add(pack);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			installedPacks.addAll(packs);
		} catch (Exception ignored) {

		}
	}

	/**
	 * Moves named packs to fixed positions: for effects Impression goes to 0 and Serenity to 1,
	 * fonts use four names, and other types are left untouched. E.g. for [A, Serenity, Impression,
	 * B], the first loop maps 0 to Impression and 1 to Serenity. The second loop moves Impression
	 * to index 0, giving [Impression, A, Serenity, B], then Serenity to index 1, giving
	 * [Impression, Serenity, A, B].
	 */
	private static void preSortBindPacks(List<FeatureInternalPack> bindPackList, PluginType pluginType) {
		Map<String, Integer> packsOrder = new HashMap<>();
		if (pluginType == PluginType.FX_EFFECT) {
			packsOrder.put("Impression", 0);
			packsOrder.put("Serenity", 1);
		}
		if (pluginType == PluginType.FONTS) {
			packsOrder.put("DefaultZh01", 0);
			packsOrder.put("DefaultJa01", 1);
			packsOrder.put("Original", 2);
			packsOrder.put("Classic", 3);
		}
		SparseArray<FeatureInternalPack> orderPacks = new SparseArray<>();
		for (FeatureInternalPack pack : bindPackList) {
			if (packsOrder.size() > 0) {
				String packName = pack.getPackName();
				if (packsOrder.containsKey(packName)) {
					// Removing the matched name lets the loop stop once every name is found, and
					// keeps only the first pack with a given name.
					orderPacks.append(packsOrder.get(packName), pack);
					packsOrder.remove(packName);
				}
			} else {
				break;
			}
		}
		for (int i = 0; i < bindPackList.size(); i++) {
			if (orderPacks.size() > 0) {
				// Slots are absolute list indexes, so an absent name leaves its index alone; with
				// only Serenity present, Serenity still moves to index 1.
				FeatureInternalPack pack = orderPacks.get(i);
				if (pack != null) {
					bindPackList.remove(pack);
					bindPackList.add(i, pack);
					orderPacks.remove(i);
				}
			} else {
				break;
			}
		}
	}

	/**
	 * Submitted jobs are cancelled with interruption allowed. Queued jobs have no worker and are
	 * simply dropped by clearLoadTask.
	 */
	public void cancelCurrentPluginLoadTask() {
		if (mCurrentTasks.size() > 0) {
			Set<Map.Entry<LoadingPluginInfoCallback, TaskWrapper>> entries = mCurrentTasks.entrySet();
			for (Map.Entry<LoadingPluginInfoCallback, TaskWrapper> entry : entries) {
				TaskWrapper value = entry.getValue();
				if (value.mTaskWorker != null && !value.mTaskWorker.isCancelled()) {
					value.mTaskWorker.cancel(true);
				}
			}
		}
		clearLoadTask();
	}

	private class FetchBuildInAndDownloadedPlugin extends ThreadPoolService.BackgroundCallable<Bundle, InternalPluginResult> {
		@Override
		protected InternalPluginResult call(Context context, Bundle inputParams) {
			// With the store disabled the result is null, which update treats as no packs.
			if (!isStoreEnable) {
				return null;
			}
			List<FeatureInternalPack> installedPlugins = fetchPurchasedPacks(context);
			List<UpdateType> eventData = new ArrayList<>();
			for (FeatureInternalPack pack : installedPlugins) {
				UpdateType upe = new UpdateType(pack.getPackID(), pack.getPluginType()
						.getTypeIntValue(), pack.getPackName(), pack.getVersion(), "pixbe.android.intent.ACTION_PLUGIN_ADDED");
				eventData.add(upe);
			}
			InternalPluginResult result = new InternalPluginResult(installedPlugins);
			// The list is an ArrayList, which is Serializable, so the cast holds.
			result.extraDatas.putSerializable(INTERNAL_UPDATE_PLUGINS, (Serializable) eventData);
			return result;
		}
	}

	private List<FeatureInternalPack> fetchPurchasedPacks(Context context) {
		List<FeatureInternalPack> installedPacks = new ArrayList<>();
		loadAssetsPacks(installedPacks, context);
		return installedPacks;
	}


	/**
	 * Copies the values under mBuildInPluginLock and filters outside it, so the lock is held only
	 * for the copy. Returns an empty array, never null, when nothing matches.
	 */
	public FeaturePurchasedPack[] getBuildIn(PluginType type) {
		List<FeaturePurchasedPack> packs = null;
		synchronized (mBuildInPluginLock) {
			packs = new ArrayList<FeaturePurchasedPack>();
			for (FeaturePurchasedPack pack : mBuildInPacks.values()) {
				packs.add(pack);
			}
		}
		if (packs.size() > 0) {
			for (Iterator<FeaturePurchasedPack> iterator = packs.iterator(); iterator.hasNext(); ) {
				FeaturePurchasedPack pack = iterator.next();
				if (pack.getPluginType() != type) {
					iterator.remove();
				}
			}
			return packs.toArray(new FeaturePurchasedPack[packs.size()]);
		} else {
			return new FeaturePurchasedPack[0];
		}
	}
}
