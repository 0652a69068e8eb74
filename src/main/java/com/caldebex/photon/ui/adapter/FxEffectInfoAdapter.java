/*
 * Shows an effect pack's styles as a draggable RecyclerView list, with a synthetic "Now" entry
 * always placed first. setEffectPacks rebuilds the backing list, each bind either shows the
 * selection overlay or asks the EffectThumbLoader for a thumbnail, and clicks go out through
 * OnFxEffectListener. setFxSelected sets the selected flags that drive the overlay. onItemMove
 * reorders the same list that ItemTouchHelper drags are started on.
 */
package com.caldebex.photon.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.EffectInfo;
import com.caldebex.photon.model.bean.EffectPackInfo;
import com.caldebex.photon.plugins.filter.AbstractFilter;
import com.caldebex.photon.plugins.manager.EffectPackType;
import com.caldebex.photon.plugins.manager.EffectThumbLoader;
import com.caldebex.photon.plugins.manager.IAdapterData;
import com.caldebex.photon.widget.PixbeProgressBar;
import com.caldebex.photon.widget.PixbeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fx插件的样式展示adapter
 */
public class FxEffectInfoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Backing list for every row: index 0 is the "Now" entry, then either the NORMAL pack's
     * effects or the contents of mOrdinaryDatas.
     */
    private List<IAdapterData> mAllDatas;
    /**
     * Holds the pack itself followed by its effects, filled only for a non-NORMAL pack whose
     * isShow is false; it lets the scroll target be found again inside mAllDatas.
     */
    private List<IAdapterData> mOrdinaryDatas;
    private EffectThumbLoader mEffectThumbLoader;
    private ItemTouchHelper mTouchHelper;
    private OnFxEffectListener mListener;
    /**
     * Image drawn in row 0 while the "Now" entry is selected, in place of a loaded thumbnail.
     */
    private Bitmap mNomalBitmap;
    /**
     * Points at the "Now" entry built by setEffectPacks, or is null after resetFxSelected.
     */
    private EffectInfo mCurrentEffectInfo;

    public FxEffectInfoAdapter(AbstractFilter.FilterContext filterContext,
                               ItemTouchHelper helper, EffectThumbLoader.IThumbPluginDelegate pluginDelegate,
                               EffectThumbLoader.IThumbBlendDelegate blendDelegate, Bitmap sourceBitmap) {
        this.mContext = filterContext.getContext();
        this.mTouchHelper = helper;
        // The loader renders every thumbnail from the given source bitmap through the two
        // delegates; cancelThumbTask later destroys it.
        this.mEffectThumbLoader = new EffectThumbLoader(filterContext,pluginDelegate,blendDelegate,sourceBitmap);
        this.mAllDatas = new ArrayList<>();
        this.mOrdinaryDatas = new ArrayList<>();
        // Stable ids require getItemId to give each entry its own value, which comes from
        // genUniqueID.
        setHasStableIds(true);
    }

    /**
     * onSelectStateItemClick fires for a row whose selection overlay is visible and whose id is
     * not -1; every other click goes to onFxEffectItemClick.
     */
    public interface OnFxEffectListener {
        void onSelectStateItemClick(EffectInfo effectInfo, boolean isSelectState);

        void onFxEffectItemClick(EffectInfo effectInfo);
    }

    public void setFxEffectListener(OnFxEffectListener listener) {
        mListener = listener;
    }

    public void setFxSelected(EffectInfo effectInfo) {
        // Marks only entries equal to the argument as selected and clears the flag on every other
        // EffectInfo, the "Now" entry included; entries that are not EffectInfo are left alone.
        for (IAdapterData data: mAllDatas) {
            if (data instanceof EffectInfo) {
                if (data.equals(effectInfo)) {
                    ((EffectInfo)data).setSelected(true);
                    continue;
                }
                ((EffectInfo)data).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search that returns the first EffectInfo with the id, or null when none matches or
     * the list is empty.
     */
    public EffectInfo findEffectInfoWithId(int fxId) {
        for (IAdapterData data: mAllDatas) {
            if (data instanceof EffectInfo) {
                EffectInfo effect = (EffectInfo)data;
                if (effect.getId() == fxId) {
                    return effect;
                }
            }
        }
        return null;
    }

    /**
     * Clears only the stored reference; no selected flag changes and no rows are redrawn.
     */
    public void resetFxSelected() {
        mCurrentEffectInfo = null;
    }

    public void setFirstNomalBitmap(Bitmap bitmap) {
        mNomalBitmap = bitmap;
    }

    /**
     * A null pack is ignored and the current list stays as it is; otherwise both lists are rebuilt
     * from scratch and the new "Now" entry starts selected.
     */
    public void setEffectPacks(EffectPackInfo effectPackInfo) {
        if (effectPackInfo != null) {
            mOrdinaryDatas.clear();
            mAllDatas.clear();

            EffectInfo defaultEffectInfo = new EffectInfo();
            defaultEffectInfo.setSelected(true);
            defaultEffectInfo.setTitle("Now");//default
            mCurrentEffectInfo = defaultEffectInfo;

            // A NORMAL pack contributes only its effects; any other pack contributes itself plus
            // its effects, and only when isShow is false, so a shown pack leaves just the "Now"
            // row.
            if (effectPackInfo.type == EffectPackType.NORMAL) {
                mAllDatas.addAll(effectPackInfo.fxEffectInfos);
            } else {
                if (!effectPackInfo.isShow) {
                    mOrdinaryDatas.add(effectPackInfo);
                    mOrdinaryDatas.addAll(effectPackInfo.fxEffectInfos);
                }
            }

            // Inserting at 0 after the NORMAL effects are added keeps "Now" first; for a
            // non-NORMAL pack the result is [Now, pack, effect1, effect2, ...].
            mAllDatas.add(0, defaultEffectInfo);
            mAllDatas.addAll(mOrdinaryDatas);

            notifyDataSetChanged();
        }
    }

    /**
     * Same rebuild as the single-argument version, except the "Now" entry's selected flag comes
     * from the caller.
     */
    public void setEffectPacks(EffectPackInfo effectPackInfo, boolean nowSelectStatus) {
        if (effectPackInfo != null) {
            mOrdinaryDatas.clear();
            mAllDatas.clear();

            EffectInfo defaultEffectInfo = new EffectInfo();
            defaultEffectInfo.setSelected(nowSelectStatus);
            defaultEffectInfo.setTitle("Now");//default
            mCurrentEffectInfo = defaultEffectInfo;

            if (effectPackInfo.type == EffectPackType.NORMAL) {
                mAllDatas.addAll(effectPackInfo.fxEffectInfos);
            } else {
                if (!effectPackInfo.isShow) {
                    mOrdinaryDatas.add(effectPackInfo);
                    mOrdinaryDatas.addAll(effectPackInfo.fxEffectInfos);
                }
            }

            mAllDatas.add(0, defaultEffectInfo);
            mAllDatas.addAll(mOrdinaryDatas);

            notifyDataSetChanged();
        }
    }

    public int obtainNeedScrollToPosition() {
        // For a non-NORMAL pack this is the pack entry's index, 1 right after a rebuild; with no
        // ordinary data it falls back to 0.
        if (mOrdinaryDatas != null && mOrdinaryDatas.size() > 0) {
            IAdapterData item  = mOrdinaryDatas.get(0);
            return mAllDatas.indexOf(item);
        }
        return 0;
    }

    public void cancelThumbTask() {
        // Stops pending thumbnail work in the loader.
        if (mEffectThumbLoader != null) {
            mEffectThumbLoader.onDestroy();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type shares one layout and one holder class.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_effects_progress, parent, false);
        return new EffectInfoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).updateUI(mAllDatas.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // Ordinal of the entry's data type; it separates types only for RecyclerView's recycling
        // pools.
        return mAllDatas.get(position).getDataType().ordinal();
    }

    @Override
    public int getItemCount() {
        return mAllDatas.size();
    }

    public List<IAdapterData> getItems() {
        // Returns the live backing list, so edits made through it bypass adapter notifications.
        return mAllDatas;
    }

    @Override
    public long getItemId(int position) {
        return mAllDatas.get(position).genUniqueID();
    }

    public void onItemMove(int fromPosition, int toPosition) {
        // Both positions must lie in 0..size-1; for [A,B,C] moving 0 to 2 removes A to give [B,C]
        // and inserts it at 2 to give [B,C,A].
        if ((fromPosition >= 0 && fromPosition <= (mAllDatas.size() - 1))
                && (toPosition >= 0 && toPosition <= (mAllDatas.size() - 1))) {
            IAdapterData from = mAllDatas.get(fromPosition);
            mAllDatas.remove(from);
            mAllDatas.add(toPosition, from);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * 应该有一个该effect的受限制状态显示
     */
    private class EffectInfoHolder extends BaseViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        private ImageView mImageView;
        private PixbeProgressBar mProgressBar;
        private PixbeTextView mTextView;
        /**
         * Overlay shown on a selected row other than row 0; its visibility also decides which
         * click callback fires.
         */
        private View mSelectState;
        private View mNoSelectSstate;
        /**
         * Entry bound last, read by the click handler.
         */
        private EffectInfo mEffectInfo;
        private ImageView vipResourceView;

        public EffectInfoHolder(View view) {
            super(view);
            mImageView = (ImageView)view.findViewById(R.id.pixbe_fx_effect_imageview);
            mProgressBar = (PixbeProgressBar)view.findViewById(R.id.pixbe_fx_effect_progressbar);
            mTextView = (PixbeTextView)view.findViewById(R.id.pixbe_fx_effect_textview);
            mSelectState = view.findViewById(R.id.fx_effect_state_selected);
            vipResourceView = view.findViewById(R.id.vip_resouce);
            mNoSelectSstate = view.findViewById(R.id.fx_effect_state_no_selected);
        }

        @Override
        public void updateUI(IAdapterData data, int position) {
            // Entries that are not EffectInfo, such as a pack added by setEffectPacks, still take
            // a slot but are hidden.
            if (!(data instanceof EffectInfo)) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            final EffectInfo info = (EffectInfo)data;
            mTextView.setText(info.getTitle());
            if (info.isVipResouce()) {
                vipResourceView.setVisibility(View.VISIBLE);
            } else {
                vipResourceView.setVisibility(View.GONE);
            }

            // Selected rows swap the label's background and text colors relative to unselected
            // ones and do not request a thumbnail.
            if (info.isSelected()) {
                // 如果是展示now true的蒙版，则mImageView显示滤镜图片
                if (position == 0) {
                    mSelectState.setVisibility(View.GONE);
                    mNoSelectSstate.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load(mNomalBitmap).into(mImageView);
                } else {
                    mSelectState.setVisibility(View.VISIBLE);
                    mNoSelectSstate.setVisibility(View.GONE);
                }
                mTextView.setSelected(true);
                mTextView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.primary_light));
                mTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.design_text_secondary));
            } else {
                mSelectState.setVisibility(View.GONE);
                mNoSelectSstate.setVisibility(View.VISIBLE);
                mTextView.setSelected(false);
                mTextView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.design_text_secondary));
                mTextView.setTextColor(itemView.getContext().getResources().getColor(R.color.primary_light));
                // The progress bar is shown when loading starts and hidden again on completion or
                // cancellation.
                mEffectThumbLoader.displayImage(mImageView,info,0,new EffectThumbLoader.BitmapLoadListener() {
                    @Override
                    public void onBitmapLoadStart(View view, EffectInfo fxEffectInfo) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onBitmapLoadCompletion(View view, EffectInfo fxEffectInfo) {
                        mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBitmapLoadCancelled(View view, EffectInfo fxEffectInfo) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
            }
            mEffectInfo = info;
            // Listeners are set on every bind so each click reads the mEffectInfo bound most
            // recently.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public boolean isSelectStateVisibility() {
            if (mSelectState.getVisibility() == View.VISIBLE) {
                return true;
            }
            return false;
        }

        @Override
        public boolean onLongClick(View v) {
            // Long press starts an ItemTouchHelper drag when a helper was given; returning true
            // consumes the press.
            if (mTouchHelper != null) {
                mTouchHelper.startDrag(EffectInfoHolder.this);
            }
            return true;
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Only a selected row at a position other than 0 can pass the visibility check, so
                // row 0 always goes to onFxEffectItemClick.
                if (isSelectStateVisibility() && mEffectInfo.getId() != -1) {//已选中的其它滤镜
                    mListener.onSelectStateItemClick(mEffectInfo, isSelectStateVisibility());
                } else {//未选中的滤镜或Now滤镜
                    mListener.onFxEffectItemClick(mEffectInfo);
                }
            }
        }
    }

    /**
     * Lets onBindViewHolder pass any entry and its position through one updateUI call.
     */
    private abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        abstract void updateUI(IAdapterData data, int position);
    }
}
