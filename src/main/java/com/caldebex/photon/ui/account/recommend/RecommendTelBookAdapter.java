/*
 * Multi-type adapter for a phone-book recommend list that draws group title rows and phone-book
 * user rows through registered providers, choosing the provider by each entity's item type. The
 * phone-book provider receives its listener when the providers are built, so the listener has to
 * be passed through setListener to reach it.
 */
package com.caldebex.photon.ui.account.recommend;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.ui.account.recommend.provider.RecommendTelBookProvider;
import com.caldebex.photon.ui.adapter.provider.GroupLevelTitleProvider;

import java.util.List;

public class RecommendTelBookAdapter extends MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder> {

    private RecommendTelBookProvider.RecommendTelBookListener mListener;

    public void setListener(RecommendTelBookProvider.RecommendTelBookListener listener) {
        mListener = listener;
        // The providers were registered in the constructor, before any listener; registering them
        // again hands this listener to the phone-book provider.
        finishInitialize();
    }

    public RecommendTelBookAdapter(@Nullable List<MultiItemEntity> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(MultiItemEntity multiItemEntity) {
        return multiItemEntity.getItemType();
    }

    @Override
    public void registerItemProvider() {
        // Runs from finishInitialize; during the constructor's call mListener is still null.
        mProviderDelegate.registerProvider(new GroupLevelTitleProvider());
        mProviderDelegate.registerProvider(new RecommendTelBookProvider(mListener));
    }
}
