/*
 * Feeds a staggered photo grid, picking a holder by view type: type 3 gets an upload holder wired
 * to the re-upload listener, types 26 and 27 get a digital hotspot holder, and all others get a
 * staggered photo holder. Binding is passed to the holder's own bindView. Listeners are handed
 * over when a holder is created, so they should be set before the list builds its rows. Helpers
 * find the visible upload holder for an upload id and swap a finished upload entry for a hotspot
 * item.
 */
package com.caldebex.photon.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.fragment.square.StraggerDigitalViewHolder;
import com.caldebex.photon.ui.photo.IBaseViewHolder;
import com.caldebex.photon.ui.photo.IPhotoAdapter;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.StaggeredPhotoHolder;
import com.caldebex.photon.ui.photo.StaggeredPhotoListener;
import com.caldebex.photon.ui.photo.upload.INomalBaseViewHolder;
import com.caldebex.photon.ui.photo.upload.WaterFallsViewHolder;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.upload.entity.UploadWorkInfo;

import java.util.List;

public class WaterFallsAdapter extends IPhotoAdapter{
    private ReUploadListener mReUploadListener;
    private StaggeredPhotoListener mStaggeredPhotoListener;

    public WaterFallsAdapter(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        super(recyclerView, layoutManager);
        setHasStableIds(true);
    }

    public void setReUploadListener(ReUploadListener reUploadListener) {
        this.mReUploadListener = reUploadListener;
    }

    public void setStaggeredPhotoListener(StaggeredPhotoListener staggeredPhotoListener) {
        this.mStaggeredPhotoListener = staggeredPhotoListener;
    }

    /**
     * Listener fields are copied into each new holder, so a listener set later reaches only
     * holders created after that.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if(3==viewType){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_staggered_photo, parent, false);
            WaterFallsViewHolder holder = new WaterFallsViewHolder(mContext, view);
            holder.setReUploadListener(mReUploadListener);
            return holder;
        }else if(27==viewType||26==viewType){
            View view = LayoutInflater.from(mContext).inflate(R.layout.staggered_digital_hot_item, parent, false);
            StraggerDigitalViewHolder holder = new StraggerDigitalViewHolder(view);
            holder.setMPhotoListener(mStaggeredPhotoListener);
            return holder;
        }else{
            View view = LayoutInflater.from(mContext).inflate(R.layout.staggered_photo_item, parent, false);
            StaggeredPhotoHolder holder = new StaggeredPhotoHolder(mContext, view);
            holder.setPhotoListener(mStaggeredPhotoListener);
            return holder;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IPhotoItem item) {
        // Holders that implement neither bind interface are left unbound.
        if(helper instanceof IBaseViewHolder){
            ((IBaseViewHolder)helper).bindView(item);
        }else if(helper instanceof INomalBaseViewHolder){
            ((INomalBaseViewHolder)helper).bindView(helper, item);
        }
    }

    /**
     * Scans only the child views the layout manager currently holds. An upload scrolled off
     * screen, a missing id, or empty data all return null.
     */
    public WaterFallsViewHolder findWaterFallViewHolderByUploadId(String uploadId) {
        WaterFallsViewHolder viewHolder = null;
        if(mData == null || mData.size() == 0) return viewHolder;

        int childCount = mLayoutManager.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View childView = mLayoutManager.getChildAt(i);
            if(childView == null) continue;
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(childView);
            if(holder == null || !(holder instanceof WaterFallsViewHolder)) {
                continue;
            }

            WaterFallsViewHolder fallsViewHolder = (WaterFallsViewHolder)holder;
            UploadWorkInfo workInfo = fallsViewHolder.mUploadWorkInfo;
            // TextUtils.equals also counts two null ids as a match.
            if(workInfo != null && TextUtils.equals(uploadId, workInfo.getUploadId())) {
                viewHolder = fallsViewHolder;
                break;
            }
        }
        return viewHolder;

    }

    /**
     * Only entries of view type 3 are checked, and each is cast to UploadWorkInfo. When its upload
     * id equals the hotspot's, the entry at the index indexOf returns is replaced with the hotspot
     * item through setData.
     */
    public void replaceData(DiscoverHotspot data) {
        List<IPhotoItem> datalist = getData();
        if (datalist.size()>0){
            for (IPhotoItem iPhotoItem : datalist) {
                int itemViewType = iPhotoItem.getViewType();
                if (3==itemViewType){
                    UploadWorkInfo uploadWorkInfo= (UploadWorkInfo) iPhotoItem;
                    int index=datalist.indexOf(uploadWorkInfo);
                    if (TextUtils.equals(uploadWorkInfo.getUploadId(), data.getUploadId())){
                        setData(index,data);
                    }
                }
            }
        }
    }

}
