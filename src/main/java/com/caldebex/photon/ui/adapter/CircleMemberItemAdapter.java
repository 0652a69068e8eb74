/*
 * Lists circle members in several view types. Each entity's item type selects either the level
 * title provider or the member provider, and a search key set here is passed on to the member
 * provider.
 */
package com.caldebex.photon.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.ui.adapter.provider.GroupLevelTitleProvider;
import com.caldebex.photon.ui.adapter.provider.GroupMemberProvider;

import java.util.List;

public class CircleMemberItemAdapter extends MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder> {

    private GroupMemberProvider memberProvider;

    public CircleMemberItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // The member provider is created before finishInitialize, so the instance registered in
        // registerItemProvider is not null.
        memberProvider = new GroupMemberProvider();
        finishInitialize();
    }

    @Override
    protected int getViewType(MultiItemEntity multiItemEntity) {
        return multiItemEntity.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new GroupLevelTitleProvider());
        mProviderDelegate.registerProvider(memberProvider);
    }

    public void setSearchKey(String key){
        this.memberProvider.setKeyWord(key);
    }
}
