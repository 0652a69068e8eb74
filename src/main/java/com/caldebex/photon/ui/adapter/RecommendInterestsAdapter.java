/*
 * Shows recommended interests as a grid of selectable tiles. Tapping a tile flips the item's check
 * flag, then requests a partial rebind with a payload. On that rebind only the check state is
 * refreshed, not the image or name. Binding is done in the payload-aware onBindViewHolder, so
 * convert is left empty.
 */
package com.caldebex.photon.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.RecommendInterests;

import java.util.List;

public class RecommendInterestsAdapter extends BaseQuickAdapter<RecommendInterests, RecommendInterestsAdapter.InterestViewHolder> {
    private RequestOptions mRequestOptions;
    private OnInterestItemClickListener mListener;

    public RecommendInterestsAdapter() {
        // Layout id 0 is passed because onCreateDefViewHolder inflates the tile layout itself.
        super(0);
        mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.staggered_item_image_back)
                .error(R.drawable.staggered_item_image_back);
    }

    private int mCurrentPosition;

    @Override
    public void onBindViewHolder(InterestViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload marks a partial refresh, such as the "payload" sent after a tap. It
        // tells bindView to skip reloading the image and name.
        holder.bindView(mData.get(position), holder.getAdapterPosition(), !payloads.isEmpty());
    }

    @Override
    protected void convert(InterestViewHolder helper, RecommendInterests item) {
    }

    @Override
    protected InterestViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_interest, parent, false);
        return new InterestViewHolder(view);
    }

    class InterestViewHolder extends BaseViewHolder {
        private ImageView mIvGroupAvatar;
        private TextView mTvGroupName;
        private TextView mIvCheck;
        private ConstraintLayout mContanier;


        public InterestViewHolder(View view) {
            super(view);
            mIvGroupAvatar = view.findViewById(R.id.iv_interest_avatar);
            mTvGroupName = view.findViewById(R.id.interest_name);
            mIvCheck = view.findViewById(R.id.btn_check);
            mContanier = view.findViewById(R.id.interest_container);
        }

        /**
         * When tag is true, only the selection state is applied. Otherwise the avatar is loaded
         * and the name is set as well.
         */
        public void bindView(RecommendInterests item, int position, boolean tag) {
            if (!tag) {
                Glide.with(mContext)
                        .load(item.getImageUrl())
                        .apply(mRequestOptions)
                        .into(mIvGroupAvatar);
                mTvGroupName.setText(item.getTag());
            }
            mIvCheck.setSelected(item.isCheck());

            // The click handler uses the position captured at bind time. It toggles the flag,
            // notifies that position with a payload so only the check mark redraws, and then tells
            // the listener.
            mContanier.setOnClickListener(v -> {
                item.setCheck(!item.isCheck());
                notifyItemChanged(position, "payload");
                if (mListener != null) {
                    mListener.onItemClick(position, item);
                }
            });
        }
    }

    public void setOnInterestItemClickListener(OnInterestItemClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnInterestItemClickListener {
        void onItemClick(int position, RecommendInterests item);
    }
}
