/*
 * Dagger module for InterestGroupsBuild at activity scope. It returns the View passed to its
 * constructor and exposes the graph-built InterestGroupsBuildModel as the contract's Model
 * interface.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.InterestGroupsBuildContract;
import com.caldebex.photon.model.InterestGroupsBuildModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class InterestGroupsBuildModule {
    private InterestGroupsBuildContract.View view;

    /**
     * 构建InterestGroupsBuildModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public InterestGroupsBuildModule(InterestGroupsBuildContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InterestGroupsBuildContract.View provideInterestGroupsBuildView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    InterestGroupsBuildContract.Model provideInterestGroupsBuildModel(InterestGroupsBuildModel model) {
        return model;
    }
}
