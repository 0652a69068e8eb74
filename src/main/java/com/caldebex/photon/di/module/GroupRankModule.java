/*
 * Dagger module for the group-rank screen at activity scope. It returns the View passed to its
 * constructor and exposes the graph-built GroupRankModel as the contract's Model. Its provider
 * methods are public.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.GroupRankContract;
import com.caldebex.photon.model.GroupRankModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class GroupRankModule {
    private GroupRankContract.View mView;

    public GroupRankModule(GroupRankContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    public GroupRankContract.View provideView() {
        return mView;
    }

    @ActivityScope
    @Provides
    public GroupRankContract.Model provideModel(GroupRankModel model) {
        return model;
    }
}
