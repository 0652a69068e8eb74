/*
 * Shows a list that mixes like records for a post with a closable tips item. Each item reports its
 * own view type. View type 81345 builds a tips holder and any other type builds a like row.
 * convert then binds according to the holder's class. Closing a tip hands the tip and its current
 * position to the FollowListener given to the constructor.
 */
package com.caldebex.photon.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.shapeview.MultiImageView;

/**
 * (作品) 点赞详情 adapter.
 */

public class ProductLikeDetailAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private RequestOptions mOptions;
    private FollowListener listener;

    /**
     * The adapter starts with no data (super(null)), so items arrive later through the base
     * adapter's data methods. The listener may be null; every use checks for that first.
     */
    public ProductLikeDetailAdapter(FollowListener mListener) {
        super(null);
        this.listener = mListener;
        mOptions = new RequestOptions()
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 81345: view type of the common tips item
        if (viewType == 81345) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_commom_tips_ad, parent, false);
            return new CommonTipsViewHolder(view);
        }
        // Every view type other than 81345 lands here, so any such item must be a LikesDetail, or
        // the cast in convert fails.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_like_detail, parent, false);
        return new ProductLikeViewHolder(view);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper instanceof ProductLikeViewHolder) {
            ((ProductLikeViewHolder) helper).bindView((LikesDetail) item);
        } else if (helper instanceof CommonTipsViewHolder) {
            CommonTipsViewHolder holder = (CommonTipsViewHolder) helper;
            holder.bindView((CommonTipsBean) item);
            // The close handler is set again on each bind. It reads getAdapterPosition at click
            // time rather than at bind time, so the reported position follows any later inserts or
            // removals.
            holder.setOnCloseListener(v -> {
                if (listener != null) listener.onTipsClosed((CommonTipsBean) item, helper.getAdapterPosition());
            });
        }
    }

    // 点赞详情
    private class ProductLikeViewHolder extends BaseViewHolder {
        ProductLikeViewHolder(View itemView) {
            super(itemView);
        }

        void bindView(LikesDetail item) {
            ((MultiImageView) getView(R.id.item_product_likes_avatar)).showAvatarByUrl(item.getHeaderUrl(), item.getHeaderDcSn());
            // A non-empty following remark replaces the nickname as the displayed name.
            setText(R.id.item_product_likes_name, TextUtils.isEmpty(item.getFollowingRemark()) ? item.getNickName() : item.getFollowingRemark());
            TextView view = getView(R.id.item_product_likes_money);
            // Zero hides the amount and also clears its text, so a recycled row keeps no old
            // figure. For example, a reward of 5 shows "+ " followed by FormatUtils.formatPIXT
            // applied to "5".
            if(item.getReward() == 0) {
                view.setVisibility(View.GONE);
                view.setText("");
            } else {
                view.setVisibility(View.VISIBLE);
                view.setText(String.format("+ %s", FormatUtils.formatPIXT(mContext, String.valueOf(item.getReward()))));
            }
            // Creation time is shown relative to now, as computed by PixgramUtils.
            setText(R.id.item_product_likes_time, PixgramUtils.getFriendlyTimeSpanByNow(mContext , item.getCreateTime()));
        }
    }

}
