/*
 * Single-layout list of PreferenceGroupModel rows, each shown by a PreferenceGroupsViewHolder. The
 * adapter is declared raw, so convert casts each item and holder. Holders get the current
 * enter-click listener on every bind, so a listener set later reaches all rows bound after that.
 */
package com.caldebex.photon.ui.groups.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.PreferenceGroupModel;
import com.caldebex.photon.ui.groups.holder.PreferenceGroupsViewHolder;

public class PreferenceGroupAdapter extends BaseQuickAdapter {

    private PreferenceGroupListener pGroupListener;

    public void setpGroupListener(PreferenceGroupListener pGroupListener) {
        this.pGroupListener = pGroupListener;
    }

    public PreferenceGroupAdapter() {
        super(R.layout.preference_group_item, null);
    }

    public interface PreferenceGroupListener {
        void onPreferenceGroupEnterClick(PreferenceGroupModel pGroup);
    }

    public void updateItem(PreferenceGroupModel item) {
        // indexOf matches through the model's equals, so the same instance, or an equal one, must
        // be passed.
        int index = mData.indexOf(item);
        refreshNotifyItemChanged(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        PreferenceGroupModel model = (PreferenceGroupModel) item;
        PreferenceGroupsViewHolder holder = (PreferenceGroupsViewHolder) helper;
        holder.setListener(pGroupListener);
        holder.bindView(model);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Overridden so every row uses PreferenceGroupsViewHolder, which the cast in convert
        // depends on.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.preference_group_item, parent, false);
        return new PreferenceGroupsViewHolder(rootView);
    }
}
