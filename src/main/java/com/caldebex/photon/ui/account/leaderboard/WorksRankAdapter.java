/*
 * Shows a ranked list of works: a LeaderBoardDesItem becomes a description row, and every other
 * item becomes a works row built on BaseSelectedWorksHolder. Binding skips convert and happens in
 * onBindViewHolder. That method turns the adapter position into a data index by subtracting header
 * layouts and passes the raw position on as the displayed rank. Each holder receives the works
 * listener when it is created, so the listener has to be set before rows are first created.
 */
package com.caldebex.photon.ui.account.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.photo.BaseSelectedWorksHolder;
import com.caldebex.photon.ui.photo.ISelectedWorksListener;
import com.caldebex.photon.utils.PixgramResUtils;

public class WorksRankAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private final int TYPE_ITEM_HEADER = 0;
    private final int TYPE_ITEM_WORK = 1;

    private FilterType mFilterType;
    private FragmentActivity mActivity;
    private ISelectedWorksListener mWorksListener;

    public WorksRankAdapter(FilterType filterType, FragmentActivity activity) {
        // Starts with no data; items are supplied later.
        super(null);
        mFilterType = filterType;
        mActivity = activity;
    }

    public void setWorksListener(ISelectedWorksListener listener) {
        mWorksListener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Only the item's class decides the view type; anything that is not a description item is
        // cast to DiscoverHotspot when bound.
        if (mData.get(position) instanceof LeaderBoardDesItem) {
            return TYPE_ITEM_HEADER;
        } else {
            return TYPE_ITEM_WORK;
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.leader_board_des_item, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_works_rank_layout, parent, false);
            SelectedWorksHolder holder = new SelectedWorksHolder(view, mActivity);
            // The listener is copied at creation, so holders made before setWorksListener keep the
            // old value.
            holder.setWorksListener(mWorksListener);
            return holder;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base bind runs first, then the holder-specific bind with the data index.
        super.onBindViewHolder(holder, position);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindView(getItem(position - getHeaderLayoutCount()));
        } else if (holder instanceof SelectedWorksHolder) {
            ((SelectedWorksHolder) holder).bindView(getItem(position - getHeaderLayoutCount()), position);
        }
    }

    private class HeaderViewHolder extends BaseViewHolder {

        HeaderViewHolder(View view) {
            super(view);
        }

        /**
         * Views are looked up on each bind through getView; the title and icon come from the
         * filter type, and the text comes from the item.
         */
        void bindView(MultiItemEntity item) {

            TextView desTitleView = getView(R.id.des_title);
            TextView desTimeView = getView(R.id.des_update_time);
            ImageView coinView = getView(R.id.des_image_view);

            desTitleView.setText(mFilterType.getDesResId());
            desTimeView.setText(((LeaderBoardDesItem) item).getDes());
            coinView.setImageResource(mFilterType.getFilterDrawableResId());

        }
    }

    private class SelectedWorksHolder extends BaseSelectedWorksHolder {

        private DiscoverHotspot mItem;

        SelectedWorksHolder(View view, FragmentActivity activity) {
            super(view, activity);
        }

        /**
         * index is the adapter position, not the data index; with one description row at position
         * 0 and no header layouts, the first work has index 1. Positions up to 3 use a named
         * drawable such as "ranking_work_icon_number_2"; later positions show the generic icon
         * with the number as text.
         */
        void bindView(MultiItemEntity item, int index) {
            mItem = (DiscoverHotspot) item;
            super.bindView(mItem);
            ImageView rankView = getView(R.id.works_rank_view);
            TextView rankNumberView = getView(R.id.works_rank_number);
            if (index <= 3) {
                rankView.setImageResource(PixgramResUtils.getDrawableId(WorksRankAdapter.this.mContext, "ranking_work_icon_number_" + index));
                rankNumberView.setVisibility(View.GONE);
            } else {
                rankView.setImageResource(R.drawable.ranking_work_icon);
                rankNumberView.setVisibility(View.VISIBLE);
                rankNumberView.setText(String.valueOf(index));
            }
        }

    }

}
