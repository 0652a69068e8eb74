/*
 * Shows a feed row that holds a horizontal list of recommended digital items backed by one
 * DigitalRecommendAdapter. The constructor creates the adapter once and points its scroll hook at
 * this list's horizontal scrollBy. It also logs an analytics event each time scrolling comes to
 * rest. bindData hands the row's item list and listener to the adapter, and findDigitalViewHolder
 * lets callers reach a visible cell by permlink to update its like state.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.adapter.posts.ListBaseViewHolder;
import com.caldebex.photon.ui.fragment.post.HListItemDecoration;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.FastClickUtils;

public class DigitalRecommendViewHolder extends ListBaseViewHolder {
    private DynamicDigitalRecommend mData;
    private final DigitalRecommendAdapter mAdapter;
    private final RecyclerView mRecyclerView;
    private IRecommendDigitalActionListener<DiscoverHotspot> mItemListener;
    private HListItemDecoration mItemDecoration;

    /**
     * The decoration is only stored here and is added during bindData, so call this before
     * binding.
     */
    public void setItemDecoration(HListItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
    }

    public DigitalRecommendViewHolder(Activity activity, int sourceType, View itemView, int headerSize) {
        super(activity, sourceType, itemView, headerSize);
        mRecyclerView = itemView.findViewById(R.id.rv_recommend_digital);
        mAdapter = new DigitalRecommendAdapter(activity, sourceType);
        mRecyclerView.setAdapter(mAdapter);
        // This is the adapter's scroll hook, which shifts the inner list sideways so that a cell
        // near the screen edge has room for its popup.
        mAdapter.setScrollerListener((x) -> {
            mRecyclerView.scrollBy(x, 0);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AnalyticsUtils.getInstance().logEvent("Focus_ClickAction", "Action", "Slide");
                }
            }
        });
    }

    @Override
    public void bindData(IPhotoItem data) {
        if (data instanceof DynamicDigitalRecommend) {
            DynamicDigitalRecommend recommendData = (DynamicDigitalRecommend) data;
            mData = recommendData;
            // The decoration is added only while the list has none, so binding the row again does
            // not stack spacing.
            if (mItemDecoration != null && mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(mItemDecoration);
            }
            // The adapter's data is replaced on every bind, and the listener must be set on this
            // holder beforehand to reach the adapter. Cell clicks index the same list that was
            // just passed in, so the position matches the shown item.
            mAdapter.setNewData(recommendData.getRecommendDigitalVos());
            mAdapter.setDynamic(recommendData);
            mAdapter.setItemListener(mItemListener);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!FastClickUtils.safeClick()) return;
                if (mItemListener != null) {
                    mItemListener.onItemClick(recommendData.getRecommendDigitalVos().get(position), position);
                }
            });
        }
    }

    public void setItemListener(IRecommendDigitalActionListener<DiscoverHotspot> mItemListener) {
        this.mItemListener = mItemListener;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Works like the adapter's own lookup but starts from this row's data. Returns null when
     * nothing is bound, when the list is empty or when no layout manager is set.
     */
    public DigitalRecommendAdapter.DigitalViewHolder findDigitalViewHolder(String permLink) {
        if (mData == null || mData.getRecommendDigitalVos().size() == 0 || mRecyclerView == null) {
            return null;
        }

        RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
        if (layoutManager == null) {
            return null;
        }

        int childCount = layoutManager.getChildCount();
        DigitalRecommendAdapter.DigitalViewHolder viewHolder = null;
        for (int i = 0; i < childCount; i++) {
            View childView = layoutManager.getChildAt(i);
            if (childView != null) {
                RecyclerView.ViewHolder holder = getRecyclerView().getChildViewHolder(childView);
                if (holder != null && holder instanceof DigitalRecommendAdapter.DigitalViewHolder) {
                    DigitalRecommendAdapter.DigitalViewHolder item = (DigitalRecommendAdapter.DigitalViewHolder) holder;
                    DiscoverHotspot itemData = item.mData;
                    if (itemData == null) {
                        continue;
                    }
                    if (TextUtils.equals(itemData.getPermlink(), permLink)) {
                        viewHolder = item;
                        break;
                    }
                }
            }
        }
        return viewHolder;
    }
}
