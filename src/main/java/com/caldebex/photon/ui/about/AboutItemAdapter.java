/*
 * Feeds the about screen's list, picking one of two row layouts from each item's own type code.
 * getDefItemViewType reads getAboutItemType from the data, onCreateDefViewHolder inflates the
 * matching layout, and convert hands the item to that holder's bindView. Plain rows compare their
 * name with entries 3 and 4 of about_name_array to become a store row or a version-status row.
 * Every plain row reports taps to the shared listener with its name and its currently shown text.
 */
package com.caldebex.photon.ui.about;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.PixgramUtils;

public class AboutItemAdapter extends BaseQuickAdapter<IAboutItem,AboutItemAdapter.IAboutItemViewHolder> {

    /**
     * May be null, in which case row taps are ignored; setListener can replace it later.
     */
    private OnContentClickListener mListener;
    public AboutItemAdapter(OnContentClickListener listener) {
        // No row layout id is given, so row views come only from onCreateDefViewHolder; the list
        // starts empty until setNewData is called.
        super(null);
        mListener = listener;

    }

    @Override
    protected IAboutItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {

        // Any other type code, TYPE_NOMAL included, falls through to the plain layout.
        if(IAboutType.TYPE_VERSION == viewType){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_about_version,parent,false);
            return  new VersionViewHolder(view);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_about_nomal,parent,false);
        return new NomalViewHolder(view);
    }

    @Override
    protected void convert(IAboutItemViewHolder helper, IAboutItem item) {
        helper.bindView(item);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getAboutItemType();
    }

    /**
     * Inner rather than static so holders can reach the adapter's mContext and mListener.
     */
    public abstract class IAboutItemViewHolder extends BaseViewHolder{
        public IAboutItemViewHolder(View view) {
            super(view);
        }

        public abstract void bindView(IAboutItem aboutItem);
    }

    public class VersionViewHolder extends IAboutItemViewHolder {

        private ImageView mIvVersionResId;
        private TextView mTvVersionCode;
        public VersionViewHolder(View view) {
            super(view);
            mIvVersionResId = (ImageView) view.findViewById(R.id.iv_version_icon);
            mTvVersionCode = (TextView) view.findViewById(R.id.tv_version_code);
        }

        @Override
        public void bindView(IAboutItem aboutItem) {
            // Assumes every item typed TYPE_VERSION is an AboutVersionItem; any other class would
            // throw ClassCastException here.
            AboutVersionItem versionItem = (AboutVersionItem) aboutItem;
            mIvVersionResId.setImageResource(versionItem.getVersionRes());
            mTvVersionCode.setText(versionItem.getVersionCode());
        }
    }

    public class NomalViewHolder extends IAboutItemViewHolder {

        private TextView mTvNomalName;
        private TextView mTvNomalContent;

        /**
         * Reset on every bind to whether this row is the store row.
         */
        private boolean mIsGoStore;

        public NomalViewHolder(View view) {
            super(view);
            mTvNomalName = (TextView) view.findViewById(R.id.tv_nomal_name);
            mTvNomalContent = (TextView) view.findViewById(R.id.tv_nomal_content);
        }

        @Override
        public void bindView(IAboutItem aboutItem) {
            // Items of any other class get no text and no click handler.
            if(aboutItem instanceof AboutNomalItem){
                AboutNomalItem nomalItem = (AboutNomalItem) aboutItem;
                mTvNomalName.setText(nomalItem.getName());
                nomalItem.getContent();
                // Rows are identified by their name text, so the row whose name equals array entry
                // 3 becomes the store row; reordering the array changes which row that is.
                String storeName = mContext.getResources().getStringArray(R.array.about_name_array)[3];
                if(TextUtils.equals(nomalItem.getName(),storeName)){
                    mIsGoStore = true;
                    // Shows only a left arrow, so a tap on this row passes empty content.
                    mTvNomalContent.setText("");
                    mTvNomalContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mTvNomalContent.getContext(),R.drawable.black_arrow_icon), null, null, null);
                }else{
                    mIsGoStore = false;
                    mTvNomalContent.setText(nomalItem.getContent());
                    // Entry 4 marks the version row, whose text is replaced by a status string:
                    // new_version in red when a newer version exists, otherwise version_latest,
                    // plus a right arrow.
                    String versionName = mContext.getResources().getStringArray(R.array.about_name_array)[4];
                    if(TextUtils.equals(nomalItem.getName(),versionName)){
                        if (PixgramUtils.hasNewAppVersion()) {
                            mTvNomalContent.setText(mContext.getString(R.string.new_version));
                            mTvNomalContent.setTextColor(mContext.getResources().getColor(R.color.color_ff4343));
                        } else {
                            mTvNomalContent.setText(mContext.getString(R.string.version_latest));
                        }
                        mTvNomalContent.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mTvNomalContent.getContext(),R.drawable.black_arrow_icon), null);
                    }
                }
                // Set again on each bind so a recycled view reports the item it now shows; content
                // is the displayed text, trimmed, not the raw array value.
                itemView.setOnClickListener(v -> {
                    // A tap is forwarded only when a listener is set and safeClick returns true.
                    if (mListener != null && FastClickUtils.safeClick()) {
                        mListener.onContentClick(nomalItem.getName(),mTvNomalContent.getText().toString().trim());
                    }
                });
            }
        }
    }

    public void setListener(OnContentClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the row's name as title and its shown text as content.
     */
    public interface OnContentClickListener{
        /**
         * 条目点击跳转
         */
        void onContentClick(String title,String content);
    }
}
