/*
 * Outer search list where each row is one BaseSearchResult section: a title, a "more" link and a
 * nested RecyclerView of that section's results. Each bind builds a new SearchCompositeAdapter and
 * gives it the keyword and listeners the outer adapter holds at that moment. Set them before the
 * data arrives, because later changes show only after a row binds again. Post sections use a
 * two-column staggered grid on a grey background, and other sections use a vertical list on white.
 * deledePost and resetPhotoData change a post inside a section's list and rebind that section.
 */
package com.caldebex.photon.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.photo.StaggeredItemDecoration;
import com.caldebex.photon.utils.FollowListener;

import java.util.List;

public class CompositeAllAdapter extends BaseQuickAdapter<BaseSearchResult, CompositeAllAdapter.CompositeViewHolder> {

    private OnLoadMoreClickListener mListener;
    private String keyWords;
    private FollowListener mFollowListener;
    private GroupActionListener mGroupsListener;

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setGroupsListener(GroupActionListener mGroupsListener) {
        this.mGroupsListener = mGroupsListener;
    }

    public void setFollowListener(FollowListener mFollowListener) {
        this.mFollowListener = mFollowListener;
    }

    /**
     * Passes layout id 0 because onCreateDefViewHolder inflates item_composite_search itself.
     */
    public CompositeAllAdapter() {
        super(0);
    }

    @Override
    protected CompositeViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout
                .item_composite_search, parent, false);
        return new CompositeViewHolder(itemView);
    }

    @Override
    protected void convert(CompositeAllAdapter.CompositeViewHolder helper, BaseSearchResult item) {
        helper.onBindView(item);
    }

    /**
     * Looks only in post sections and matches a post when both author and permlink are equal.
     * notifyItemChanged(i) rebinds the whole section, so its nested adapter is rebuilt from the
     * changed list.
     */
    public void deledePost(String author, String permlink) {
        if (mData != null && !mData.isEmpty()) {
            for (int i = 0; i < this.mData.size(); i++) {
                BaseSearchResult baseSearchResult = mData.get(i);
                if (baseSearchResult.getType() == SearchConstants.TYPE_POST) {
                    List<ISearchResult> resultList = baseSearchResult.getSearchResultList();
                    if (resultList != null && !resultList.isEmpty()) {
                        for (int j = 0; j < resultList.size(); j++) {
                            ISearchResult searchResult = resultList.get(j);
                            if (searchResult instanceof DiscoverHotspot) {
                                DiscoverHotspot hotspot = (DiscoverHotspot) searchResult;
                                if (hotspot.getAuthor().equals(author) && hotspot.getPermlink().equals(permlink)) {
                                    resultList.remove(hotspot);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Swaps the matching post for newDD at the same index, so the section keeps its size and
     * order.
     */
    public void resetPhotoData(DiscoverHotspot newDD) {
        if (mData != null && !mData.isEmpty()) {
            for (int i = 0; i < this.mData.size(); i++) {
                BaseSearchResult baseSearchResult = mData.get(i);
                if (baseSearchResult.getType() == SearchConstants.TYPE_POST) {
                    List<ISearchResult> resultList = baseSearchResult.getSearchResultList();
                    if (resultList != null && !resultList.isEmpty()) {
                        for (int j = 0; j < resultList.size(); j++) {
                            ISearchResult searchResult = resultList.get(j);
                            if (searchResult instanceof DiscoverHotspot) {
                                DiscoverHotspot hotspot = (DiscoverHotspot) searchResult;
                                if (hotspot.getAuthor().equals(newDD.getAuthor()) && hotspot.getPermlink().equals(newDD.getPermlink())) {
                                    resultList.set(j, newDD);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner, not static, so it reads the outer adapter's context, keyword and listeners each time
     * it binds.
     */
    class CompositeViewHolder extends BaseViewHolder {
        private TextView mTvTitle;
        private TextView mTvItemMore;
        private LinearLayout mLLTvItemMore;
        private RecyclerView mRecyclerView;
        private RelativeLayout mTvTitleView;

        public CompositeViewHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(com.valvarel.pixbe.R.id.tv_title);
            mTvItemMore = (TextView) view.findViewById(R.id.tv_item_more);
            mLLTvItemMore = (LinearLayout) view.findViewById(R.id.ll_tv_item_more);
            mTvTitleView = (RelativeLayout) view.findViewById(R.id.user_active_group_title_view);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_recommend);
        }

        public void onBindView(BaseSearchResult searchResult) {
            mTvTitle.setText(searchResult.getTitle());
            mTvItemMore.setText(searchResult.getMoreResult());
            // A new nested adapter is made on every bind, so the listeners and keyword it holds
            // are the outer adapter's current ones.
            SearchCompositeAdapter adapter = new SearchCompositeAdapter();
            adapter.setGroupsListener(mGroupsListener);
            adapter.setmFollowListener(mFollowListener);
            mRecyclerView.setAdapter(adapter);
            if (searchResult.getType() == SearchConstants.TYPE_POST) {
                mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL));
                // Holders are reused, so the spacing decoration is added only once; adding it on
                // every rebind would stack more gaps between cards.
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    int smallMargin = mContext.getResources().getDimensionPixelSize(R.dimen.design_12dp);
                    mRecyclerView.addItemDecoration(new
                            StaggeredItemDecoration(smallMargin, smallMargin));
                }
                mRecyclerView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f0f0f0));
                mLLTvItemMore.setBackgroundColor(mContext.getResources().getColor(R.color.color_f0f0f0));
                mTvTitleView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f0f0f0));
            } else {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mLLTvItemMore.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
                mTvTitleView.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            }
            adapter.setKeyWords(keyWords);
            adapter.setNewData(searchResult.getSearchResultList());
            // The click reports the section type, such as SearchConstants.TYPE_POST, and reads
            // mListener when the click happens, not when the row binds.
            mTvItemMore.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onLoadMore(searchResult.getType());
                }
            });
        }
    }


    public void setOnLoadMoreClickListener(OnLoadMoreClickListener listener) {
        this.mListener = listener;
    }

    public interface OnLoadMoreClickListener {
        void onLoadMore(int type);
    }
}
