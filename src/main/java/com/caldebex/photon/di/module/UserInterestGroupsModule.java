/*
 * Dagger module that binds both UserInterestGroupsContract interfaces under ActivityScope: the
 * View is the object handed to the constructor, and the Model is satisfied by whatever
 * UserInterestGroupsModel instance the graph supplies.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.model.UserInterestGroupsModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class UserInterestGroupsModule {
    /**
     * Set only in the constructor; a null passed there is returned unchanged and then fails at the
     * factory's null check.
     */
    private UserInterestGroupsContract.View view;

    /**
     * 构建UserInterestGroupsModule时,将View的实现类传进来,这样就可以提供View的实现给{@link UserInterestGroupsPresenter}
     */
    public UserInterestGroupsModule(UserInterestGroupsContract.View view) {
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
        return model;
    }
}
