/*
 * Feeds a staggered photo list that mixes the user's own uploads, digital-collectible entries and
 * ordinary photos, choosing a holder layout per view type and letting each holder bind its own
 * item. Upload progress reaches an on-screen upload holder found by upload id, and a finished
 * upload is swapped in place for its published hotspot. Both listeners are handed to holders only
 * when a holder is created, so they must be set before the list first lays out rows.
 */
package com.caldebex.photon.ui.account.homepage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.fragment.square.StraggerDigitalViewHolder;
import com.caldebex.photon.ui.photo.IBaseViewHolder;
import com.caldebex.photon.ui.photo.IPhotoAdapter;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.IPhotoType;
import com.caldebex.photon.ui.photo.StaggeredPhotoHolder;
import com.caldebex.photon.ui.photo.StaggeredPhotoListener;
import com.caldebex.photon.ui.photo.upload.INomalBaseViewHolder;
import com.caldebex.photon.ui.photo.upload.WaterFallsViewHolder;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.upload.entity.UploadWorkInfo;

import java.util.List;

public class UserDataAdapter extends IPhotoAdapter {
    private Context mContext;
    private StaggeredPhotoListener mPhotoListener;
    private ReUploadListener mReUploadListener;

    /**
     * Stable ids let RecyclerView keep each holder paired with the same item across data changes;
     * the context is used for every layout inflation below.
     */
    public UserDataAdapter(Context context, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        super(recyclerView, layoutManager);
        setHasStableIds(true);
        mContext = context;
    }

    /**
     * Stored for upload holders created afterwards; holders already created keep the listener they
     * were given.
     */
    public void setReUploadListener(ReUploadListener listener) {
        mReUploadListener = listener;
    }

    /**
     * Package-private; this listener goes to digital and ordinary photo holders, not to upload
     * holders.
     */
    void setPhotoListener(StaggeredPhotoListener listener) {
        mPhotoListener = listener;
    }

    /**
     * 根据id寻找对应viewHolder
     *
     * @param uploadId 上传的图片id,唯一
     * @return WaterFallsViewHolder，可能为null
     */
    public WaterFallsViewHolder findWaterFallViewHolderByUploadId(String uploadId) {
        // Only children currently attached to the layout manager are searched, so an upload whose
        // row is scrolled off screen yields null even though it is still in mData.
        // TextUtils.equals also counts two null ids as a match.
        if (mData == null || mData.size() == 0) {
            return null;
        }
        int visibleItemCount = mLayoutManager.getChildCount();
        for (int i = 0; i < visibleItemCount; i++) {
            View view = mLayoutManager.getChildAt(i);
            if (view == null) continue;

            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(view);
            if (viewHolder != null && viewHolder instanceof WaterFallsViewHolder) {
                WaterFallsViewHolder holder = (WaterFallsViewHolder)viewHolder;
                UploadWorkInfo uploadWorkInfo = holder.mUploadWorkInfo;
                // Upload holders not yet bound to an upload are skipped rather than compared.
                if (uploadWorkInfo == null) {
                    continue;
                }
                if (TextUtils.equals(uploadId, uploadWorkInfo.getUploadId())) {
                    return holder;
                }
            }else {
                LogUtils.e("upload", "更新进度未找到对应viewHolder="+viewHolder.getClass());
            }
        }
        return null;
    }

    /**
     * Each local-upload entry whose upload id equals the hotspot's first receives the hotspot's
     * photo URL, then its slot is replaced by the hotspot itself. Example: a list of [photo,
     * upload "u7"] and a hotspot with upload id "u7" ends as [photo, hotspot].
     */
    public void replaceData(DiscoverHotspot discoverHotspot) {
        List<IPhotoItem> list = getData();
        if (list.size() > 0) {
            for (IPhotoItem holderItem : list) {
                if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == holderItem.getViewType()) {
                    UploadWorkInfo w = (UploadWorkInfo) holderItem;
                    // indexOf returns the first element equal to w, which is w's own slot unless
                    // an earlier item compares equal to it.
                    int index = list.indexOf(w);
                    if (w.getUploadId().equals(discoverHotspot.getUploadId())) {
                        w.setPhotoUrl(discoverHotspot.getPhotoUrl());
                        this.setData(index, discoverHotspot);
                    }
                }
            }
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Upload rows get a WaterFallsViewHolder carrying the re-upload listener, both digital
        // types share one layout and holder, and every other type falls to the standard photo
        // holder.
        if (IPhotoType.TYPE_LOCAL_UPLOAD_ITEM == viewType) {//自己的上传图片
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_staggered_photo, parent, false);
            WaterFallsViewHolder viewHolder = new WaterFallsViewHolder(mContext, view);
            viewHolder.setReUploadListener(mReUploadListener);
            return viewHolder;
        } else {
            if (IPhotoType.TYPE_DIGITAL_FLAUNT == viewType || IPhotoType.TYPE_DIGITAL_MINT == viewType) {
                //数字藏品
                View view = LayoutInflater.from(mContext).inflate(R.layout.staggered_digital_hot_item, parent, false);
                StraggerDigitalViewHolder straggerDigitalViewHolder = new StraggerDigitalViewHolder(view);
                straggerDigitalViewHolder.setMPhotoListener(mPhotoListener);
                return straggerDigitalViewHolder;
            } else {
                View view = LayoutInflater.from(mContext).inflate(R.layout.staggered_photo_item, parent, false);
                StaggeredPhotoHolder staggeredPhotoHolder = new StaggeredPhotoHolder(mContext, view);
                staggeredPhotoHolder.setPhotoListener(mPhotoListener);
                return staggeredPhotoHolder;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IPhotoItem item) {
        // Holders implementing IBaseViewHolder bind from the item alone, INomalBaseViewHolder ones
        // also receive the helper; a holder of neither kind is left as created.
        if (helper instanceof IBaseViewHolder) {
            ((IBaseViewHolder) helper).bindView(item);
        } else if (helper instanceof INomalBaseViewHolder) {
            ((INomalBaseViewHolder) helper).bindView(helper, item);
        }
    }
}
