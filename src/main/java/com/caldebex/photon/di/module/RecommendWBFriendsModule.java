/*
 * Binds RecommendWBContract's View to the instance given at construction and its Model to a
 * graph-built RecommendWBFriendModel, both under ActivityScope.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.RecommendWBContract;
import com.caldebex.photon.model.RecommendWBFriendModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RecommendWBFriendsModule {
    private RecommendWBContract.View mView;

    public RecommendWBFriendsModule(RecommendWBContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    RecommendWBContract.View provideRecommendView() {
        return mView;
    }

    @ActivityScope
    @Provides
    RecommendWBContract.Model provideRecommendModel(RecommendWBFriendModel model) {
        // Returns the argument unchanged, typed as the contract.
        return model;
    }
}
