/*
 * A RecyclerView adapter for PreferenceUserModel rows built on BaseQuickAdapter. Each row is
 * created as a PreferenceUserViewHolder from preference_user_item. Each time a row is bound, the
 * holder is given the current listener before it binds the model, so a listener set later still
 * reaches rows bound after that. updateItem finds a model in the list and redraws its row.
 */
package com.caldebex.photon.ui.account.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.PreferenceUserModel;
import com.caldebex.photon.ui.account.recommend.holder.PreferenceUserViewHolder;

public class PreferenceUserAdapter extends BaseQuickAdapter<PreferenceUserModel, BaseViewHolder> {

    /**
     * Set on each holder at bind time, not at creation, so changing it affects every row bound
     * afterwards.
     */
    private PreferenceUserListener userListener;

    public void setUserListener(PreferenceUserListener userListener) {
        this.userListener = userListener;
    }

    public PreferenceUserAdapter() {
        super(R.layout.preference_user_item, null);
    }

    /**
     * The row is found with indexOf, which uses the model's equals, so the argument must equal an
     * entry already in mData.
     */
    public void updateItem(PreferenceUserModel item) {
        int index = mData.indexOf(item);
        refreshNotifyItemChanged(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferenceUserModel item) {
        // The cast holds because onCreateDefViewHolder builds every holder as a
        // PreferenceUserViewHolder.
        PreferenceUserViewHolder holder = (PreferenceUserViewHolder) helper;
        holder.setListener(userListener);
        holder.bindView(item);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_user_item, parent, false);
        return new PreferenceUserViewHolder(view);
    }

    /**
     * Callbacks for a row's follow button and for a tap on one of the user's works.
     */
    public interface PreferenceUserListener {

        void onPreferenceUserFollowClick(PreferenceUserModel model);

        void onUserItemWorkClick(DiscoverHotspot hotspot);
    }

}
