/*
 * Shows association suggestions in a RecyclerView. Each row is one inflated item layout whose
 * holder renders the suggestion with the current keyword and a type label. The keyword is stored
 * on the adapter and passed to every bind, so it has to be set before new data arrives for the
 * rows to use it.
 */
package com.caldebex.photon.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.utils.SearchTipsTypeUtils;

public class SearchMatchingAdapter extends BaseQuickAdapter<ISearchResult, BaseSearchViewHolder> {

    private String keyWords;

    public SearchMatchingAdapter() {
        // A layout id of 0 is passed because onCreateDefViewHolder inflates its own row layout.
        super(0);
    }

    @NonNull
    @Override
    protected BaseSearchViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        View matchingItem = LayoutInflater.from(this.mContext)
                .inflate(R.layout.item_search_matching, parent, false);

        return new MatchingViewHolder(matchingItem);
    }

    @Override
    protected void convert(@NonNull BaseSearchViewHolder holder, ISearchResult item) {
        // Passes whatever keyword was last set, so rows rebound later use the latest keyword.
        holder.onBindView(item, keyWords);
    }

    public void setMatchingKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    class MatchingViewHolder extends BaseSearchViewHolder {

        private TextView tvMatching;
        private TextView tvTypeView;

        private Context context;

        public MatchingViewHolder(View v) {
            super(v);

            tvMatching = v.findViewById(R.id.tv_search_matching);
            tvTypeView = v.findViewById(R.id.tv_search_type);

            context = v.getContext();
        }

        @Override
        public void onBindView(ISearchResult data, String keyword) {
            // Assumes every item is a MatchingSearchResult.
            MatchingSearchResult searchResult = (MatchingSearchResult) data;

            tvMatching.setText(matcherSearchText(searchResult.getAssociateWord(), keyword));
            // The label text is derived from the result's type value and the view's context.
            tvTypeView.setText(SearchTipsTypeUtils.INSTANCE.searchTypeStringWithValue(searchResult.getType(), context));
        }
    }
}
