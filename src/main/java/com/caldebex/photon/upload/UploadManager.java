/*
 * Coordinates the multi-image uploads of a work and reports on them to registered callbacks.
 * upload creates one IUpload per image, indexes it by photo URL, records its file path and groups
 * the images and models under the work's success id; the models then report back through
 * IUploadListener. The progress of a work's models is summed into one percentage. Once every key
 * in the work's upload key list has completed, the presenter publishes the work to the server and
 * the work's cached entries are cleared. Works still pending are kept in a local list that
 * getLocalDatas and mergeData combine with server items.
 */
package com.caldebex.photon.upload;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.presenter.UploadImagePresenter;
import com.caldebex.photon.ui.account.power.UserPowerManager;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.entity.UploadWorkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * upload to aws manager
 */
public class UploadManager implements IUploadListener,
        UploadImagePresenter.OnUploadToServerListener {

    private Context mContext; // Application Context
    /**
     * Upload model per photo URL; every access synchronizes on this map.
     */
    private final Map<String, IUpload> mUploadIndexs;

    private static UploadManager mInstance;
    /**
     * Every iteration and change synchronizes on this list.
     */
    private final List<UploadCallBack> mUploadCallBacks;//回调
    /**
     * Newest first, because new works are inserted at index 0; entries are cast to UploadWorkInfo
     * when read, so only that type may be added.
     */
    private final List<IPhotoItem> mLocalUploadInfos;//本地数据
    /**
     * One single-entry map per upload, from photo URL to file path; getFilePathByKey returns the
     * first non-empty match.
     */
    private List<Map<String, String>> mUploadInfos;//待上传的数据
    private UploadImagePresenter mPresenter;

    private HashMap<String,List<String>> mSuccessMap;//作品id对应的上传成功
    private HashMap<String,List<ImageInfo>> mUpLoadMap;//作品id对应的待上传
    /**
     * Upload models per work success id; onProgressChanged sums the progress of one work's group.
     */
    private HashMap<String,List<IUpload>> mUploadModelMap;

    /**
     * Each image counts for at most this much toward a work's total, which is images times this
     * value.
     */
    private static final int MAX_PROGRESS = 95;

    private UploadManager(Context context) {
        mContext = context.getApplicationContext();
        mUploadIndexs = new HashMap<String, IUpload>();
        mUploadCallBacks = new ArrayList<>();
        mUploadInfos = new ArrayList<>();
        mPresenter = new UploadImagePresenter(this);
        mLocalUploadInfos = new ArrayList<>();
        mSuccessMap = new HashMap<>();
        mUpLoadMap = new HashMap<>();
        mUploadModelMap = new HashMap<>();
    }

    public void registerUploadCallBack(UploadCallBack uploadCallBack) {
        synchronized (mUploadCallBacks) {
            if(!mUploadCallBacks.contains(uploadCallBack)) {
                mUploadCallBacks.add(uploadCallBack);
            }
        }
    }

    public void unRegisterUploadCallBack(UploadCallBack uploadCallBack) {
        synchronized (mUploadCallBacks) {
            mUploadCallBacks.remove(uploadCallBack);
        }
    }

    public void unRegisterUploadCallBack() {
        synchronized (mUploadCallBacks) {
            mUploadCallBacks.clear();
        }
    }

    private void removeUploadIndex(IUpload tdsModel) {
        synchronized (mUploadIndexs) {
        }
    }

    public IUpload getAWSUploadModel(String key) {
        synchronized (mUploadIndexs) {
            return mUploadIndexs.get(key);
        }
    }

    /**
     * 单例模式
     */
    public static UploadManager getInstance(Context context) {
        // Later calls ignore their context; the application context from the first call is kept.
        if (mInstance == null) {
            mInstance = new UploadManager(context);
        }
        return mInstance;
    }

    public synchronized void upload(Context context, UploadWorkInfo info, ImageInfo imageInfo, String successId) {
        IUpload model = UploadModel.createUploadModel(context, info,this,successId);
        String filePath = imageInfo.getUploadFilePath();
        LogUtils.e("UploadTask","之前的upload  filePath = "+filePath);

        //缓存key和传输的对应
        synchronized (mUploadIndexs) {
            // Stored before the lookup below, so getUploadModel returns this model.
            mUploadIndexs.put(imageInfo.getPhotoUrl(), model);
        }

        Map<String,String> keyFilePath = new HashMap<>();
        keyFilePath.put(imageInfo.getPhotoUrl(), filePath);
        mUploadInfos.add(keyFilePath);
        // The size of this per-work image list is what onDataChanged compares against the work's
        // image count.
        getUploadImages(info.getSuccessId()).add(imageInfo);
        IUpload uploadModel = getUploadModel(imageInfo.getPhotoUrl());
        if (uploadModel != null) {
            uploadModel.upload(imageInfo.getPhotoUrl(), filePath);
            // The model joins its work's group only after its upload has started.
            getUploadModels(info.getSuccessId()).add(uploadModel);

        }
    }

    public List<IPhotoItem> getLocalUploadInfos(){
        return mLocalUploadInfos;
    }

    private IUpload getUploadModel(String key) {
        synchronized (mUploadIndexs) {
            return mUploadIndexs.get(key);
        }
    }

    /**
     * 重新上传key对应的图片
     *
     * @param key
     * @param successId
     */
    public void retryUpload(String key,String successId) {
        IUpload model = getUploadModel(key);
        UploadWorkInfo uploadWorkInfo = model.getUploadImgInfo();
        // A work already in status 2 is not started again; otherwise it is set to status 2 with
        // progress 0 before uploading.
        if (uploadWorkInfo.getUploadStatus() == 2)
            return;
        uploadWorkInfo.setUploadStatus(2);

        uploadWorkInfo.setProgress(0);
        List<String> list = getSuccessKeys(successId);
        // Keys already completed for the work are not sent again, and nothing is uploaded when no
        // file path was recorded for the key.
        if (!list.contains(key)) {
            String filePath = getFilePathByKey(key);
            if(!TextUtils.isEmpty(filePath)){
                model.upload(key, filePath);
            }
        }
    }

    /**
     * This and the next two helpers create and store an empty list for an unknown id, so callers
     * always get a list whose additions persist in the map.
     */
    private List<String> getSuccessKeys(String id){
        List<String> list = mSuccessMap.get(id);
        if(list == null){
            list = new ArrayList<>();
            mSuccessMap.put(id,list);
        }

        return list;
    }

    private List<ImageInfo> getUploadImages(String id){
        List<ImageInfo> imageInfos = mUpLoadMap.get(id);
        if(imageInfos == null){
            imageInfos = new ArrayList<>();
            mUpLoadMap.put(id,imageInfos);
        }

        return imageInfos;
    }

    private List<IUpload> getUploadModels(String successId){
        List<IUpload> iUploads = mUploadModelMap.get(successId);
        if(iUploads == null){
            iUploads = new ArrayList<>();
            mUploadModelMap.put(successId,iUploads);
        }

        return iUploads;
    }

    private String getFilePathByKey(String key){
        // Scans in insertion order and returns null when no entry holds a non-empty path for the
        // key.
        for (Map<String,String> map: mUploadInfos) {
            if(!TextUtils.isEmpty(map.get(key))){
                LogUtils.e("reUpload getFilePathByKey "+map.get(key));
                return map.get(key);
            }
        }
        return null;
    }

    @Override
    public void onDataChanged(UploadWorkInfo uploadWorkInfo) {
        // The work is inserted at the front only once, since contains uses equals.
        if(!mLocalUploadInfos.contains(uploadWorkInfo)){
            mLocalUploadInfos.add(0,uploadWorkInfo);
        }

        List<ImageInfo> imageInfos = getUploadImages(uploadWorkInfo.getSuccessId());
        // Callbacks are notified only when the images recorded for the work match its image count;
        // for a 3-image work this happens with 3 recorded and not with 2.
        if(imageInfos.size() == uploadWorkInfo.getImageInfos().size()){
            onUploadDataChange(mLocalUploadInfos);
        }
    }

    @Override
    public void onProgressChanged(IUpload tdsModel, int current) {
        //计算总进度
        UploadWorkInfo uploadWorkInfo = tdsModel.getUploadImgInfo();
        int maxProgress = uploadWorkInfo.getImageInfos().size() * MAX_PROGRESS;

        // Stored before summing, so the total includes this update.
        tdsModel.setProgress(current);
        int currentProgress = 0;

        List<IUpload> iUploads = getUploadModels(uploadWorkInfo.getSuccessId());

        for (IUpload iUpload: iUploads) {
            currentProgress += iUpload.getProgress();
        }

        LogUtils.e("progressTag","max = "+maxProgress+", currentProgress = "+currentProgress);

        // For 3 images the maximum is 3 × 95 = 285; progress values 95, 50 and 0 sum to 145, and
        // 145 / 285 × 100 = 50.88 rounds to 51.
        int cur = Math.round(((float)currentProgress/maxProgress)*100);

        LogUtils.e("progressTag","cur = "+cur);
        synchronized (mUploadCallBacks){
            for (UploadCallBack uploadCallBack : mUploadCallBacks) {
                uploadCallBack.onProgressChanged(uploadWorkInfo, cur);
            }
        }
    }

    @Override
    public void onComplete(IUpload tdsModel, String key, String successId) {
        UploadWorkInfo uploadWorkInfo = tdsModel.getUploadImgInfo();
        List<String> list = getSuccessKeys(uploadWorkInfo.getSuccessId());
        // A repeated completion for the same key does not raise the count.
        if (!list.contains(key)) {
            list.add(key);
        }

        LogUtils.e("onComplete "+key);
        List<String> uploadKeyList = uploadWorkInfo.getUploadKeyList();

        LogUtils.e("onComplete "+uploadKeyList.size()+" ? "+list.size());
        // With a key list of 2, the first completion leaves the count at 1 and the second reaches
        // 2, which starts the server publish.
        if (list.size() == uploadKeyList.size()) {

            if (mPresenter != null) {
                mPresenter.uploadImgWorks(uploadWorkInfo);
                clearUploadCache(uploadWorkInfo.getSuccessId());
            }
        }
    }

    private void clearUploadCache(String id) {
        List<String> list = getSuccessKeys(id);
        // The shared list object is emptied before its map entry is removed.
        list.clear();
        // Clears success and pending entries for this work only.
        mSuccessMap.remove(id);
        mUpLoadMap.remove(id);
    }

    public void deleteLocalDataByUploadId(String uploadId){
        if(mLocalUploadInfos == null || mLocalUploadInfos.size() == 0){
            return;
        }
        // Removes every matching work, not only the first, and drops its pending image list.
        for(Iterator<IPhotoItem> iterator = mLocalUploadInfos.iterator();iterator.hasNext();){
            UploadWorkInfo uploadWorkInfo = (UploadWorkInfo) iterator.next();
            if(TextUtils.equals(uploadId,uploadWorkInfo.getUploadId())){
                iterator.remove();
                //清空缓存
                mUpLoadMap.remove(uploadWorkInfo.getSuccessId());

                LogUtils.e("remove "+uploadWorkInfo.getDescription());
            }
        }
    }

    public List<IPhotoItem> getLocalDatas(int type, String value){
        List<IPhotoItem> datas = new ArrayList<>();
        //本地数据做筛选
        if(mLocalUploadInfos != null && mLocalUploadInfos.size() > 0){
            for(IPhotoItem iPhotoItem : mLocalUploadInfos){
                //状态筛选
                UploadWorkInfo info = (UploadWorkInfo) iPhotoItem;
                // Only works in status 2 or 3 are kept.
                if(!(info.getUploadStatus() == 2 || info.getUploadStatus() == 3)){
                    continue;
                }
                //类型筛选
                if(UploadLocationType.UPLOAD_AT_GROUP == type){
                    // For group and tag types the value must be non-empty and equal to the work's
                    // group or primary tag; an empty value therefore yields nothing. Other types
                    // add no further filter.
                    if(TextUtils.isEmpty(value) || !(value.equals(info.getGroup()))){
                        continue;
                    }
                }else if(UploadLocationType.UPLOAD_AT_TAG == type){
                    if(TextUtils.isEmpty(value) || !(value.equals(info.getPrimaryTag()))){
                       continue;
                    }
                }

                datas.add(info);
            }
        }

        return datas;
    }

    public List<IPhotoItem> mergeData(List<DiscoverHotspot> serverDatas, int type, String value){
        List<IPhotoItem> result = new ArrayList<>();
        List<IPhotoItem> localDatas = getLocalDatas(type,value);
        //数据重复校验
        for (DiscoverHotspot serverData:serverDatas) {
            for(Iterator<IPhotoItem> iterator = localDatas.iterator(); iterator.hasNext();){
                UploadWorkInfo localData = (UploadWorkInfo) iterator.next();
                // A local work is dropped if any server item has the same cached photo URL, the
                // same upload id (two null ids also match through TextUtils.equals) or an equal
                // upload key list; continue moves to the next local item.
                if(serverData.getCachePhotoUrl().equals(localData.getCachePhotoUrl())){
                    iterator.remove();
                    continue;
                }
                if(TextUtils.equals(serverData.getUploadId(),localData.getUploadId())){
                    iterator.remove();
                    continue;
                }

                //图像id的list是否一样
                List<String> listServer = serverData.getUploadKeyList();
                List<String> listLocal = localData.getUploadKeyList();
                if(listServer.equals(listLocal)){
                    iterator.remove();
                    continue;
                }
            }
        }

        // Local works come first, then every server item.
        result.addAll(localDatas);
        result.addAll(serverDatas);

        return result;
    }

    /**
     * Callbacks receive the live list passed in, not a copy.
     */
    public void onUploadDataChange(List<IPhotoItem> datas){
        synchronized (mUploadCallBacks){
            for(UploadCallBack callBack : mUploadCallBacks){
                callBack.onUploadDataChanged(datas);
            }
        }
    }

    @Override
    public void onFailed(IUpload tdsModel, String errorCode) {
        LogUtils.e("upload","uploadManager 失败");
        UploadWorkInfo uploadWorkInfo = tdsModel.getUploadImgInfo();

        synchronized (mUploadCallBacks) {
            for (UploadCallBack uploadCallBack : mUploadCallBacks) {
                // The failure of any single image is reported as a failure of the whole work, and
                // the work's pending image list is emptied while the callback lock is still held.
                uploadCallBack.onFailed(uploadWorkInfo, errorCode);
            }
            cleanLocalDatas(uploadWorkInfo.getSuccessId());
        }
    }

    private void cleanLocalDatas(String id){
        // The list is emptied in place, so the map keeps the entry and onDataChanged's count for
        // this work restarts from zero.
        List<ImageInfo> imageInfos = getUploadImages(id);
        if(imageInfos.size() > 0){
            imageInfos.clear();
        }
    }


    @Override
    public void onUploadToServerSuccess(String successId, IPhotoItem info) {
        UserPowerManager.getInstance(mContext).consumeUserPower(0);
        LogUtils.e("==========********** onUploadToServerSuccess **********==========");
        // The same result event is posted under two tags so both receivers refresh.
        EventBus.getDefault().post(PublishResultEvent.createEvent(3), "HomePage");
        // 通知个人中心刷新
        EventBus.getDefault().post(PublishResultEvent.createEvent(3), "PersonalCenter");

        //上传完成移除缓存
        cleanLocalDatas(successId);

        // The item must be a DiscoverHotspot or the cast throws; its upload id selects the local
        // works to remove.
        DiscoverHotspot discoverHotspot = (DiscoverHotspot) info;
        deleteLocalDataByUploadId(discoverHotspot.getUploadId());

        synchronized (mUploadCallBacks){
            for(UploadCallBack uploadCallBack: mUploadCallBacks){
                uploadCallBack.onComplete(info);
            }
        }
    }

    @Override
    public void onUploadToServerFailed(IPhotoItem info, String errorCode) {
        // A failed server publish is only forwarded; local caches are left as they are.
        synchronized (mUploadCallBacks){
            for(UploadCallBack uploadCallBack: mUploadCallBacks){
                uploadCallBack.onFailed(info, errorCode);
            }
        }
    }

    /**
     * All methods are empty defaults, so implementers override only the events they need.
     */
    public interface UploadCallBack {
        default void onStart(UploadWorkInfo uploadWorkInfo) {
        }

        default void onProgressChanged(IPhotoItem photoItem, int cur) {
        }

        default void onComplete(IPhotoItem info) {

        }
        default void onFailed(IPhotoItem info, String errorCode){

        }

        default void onCancel(IPhotoItem info){

        }

        default void onComplete(UploadWorkInfo old, IPhotoItem photoItem) {
        }

        default void onUploadDataChanged(List<IPhotoItem> photoItems){

        }
    }
}
