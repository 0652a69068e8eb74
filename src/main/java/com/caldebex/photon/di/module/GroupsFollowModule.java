/*
 * Dagger module for GroupsFollow at fragment scope rather than activity scope. It returns the View
 * passed to its constructor and exposes the graph-built GroupsFollowModel as the contract's Model
 * interface.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.GroupsFollowContract;
import com.caldebex.photon.model.GroupsFollowModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class GroupsFollowModule {
    private GroupsFollowContract.View view;

    public GroupsFollowModule(GroupsFollowContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    GroupsFollowContract.View provideGroupsFollowView() {
        return view;
    }

    @FragmentScope
    @Provides
    GroupsFollowContract.Model provideGroupsFollowModel(GroupsFollowModel model) {
        return model;
    }
}
