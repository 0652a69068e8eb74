/*
 * Binds UserInterestGroupsContract's View to the instance passed in at construction and its Model
 * to a graph-built UserInterestGroupsModel, both under ActivityScope.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.model.UserInterestGroupsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PublishUserInterestGroupsModule {
    private UserInterestGroupsContract.View view;

    /**
     * 构建PublishUserInterestGroupsModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #provideUserInterestGroupsView()}
     */
    public PublishUserInterestGroupsModule(UserInterestGroupsContract.View view) {
        // Null is not checked here, and the generated view factory rejects it on the first
        // request.
        this.view = view;
    }

    @ActivityScope
    @Provides
    UserInterestGroupsContract.View provideUserInterestGroupsView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    UserInterestGroupsContract.Model provideUserInterestGroupsModel(UserInterestGroupsModel model) {
        // Only the static type changes.
        return model;
    }
}
