/*
 * Dagger module for HomeFollow at fragment scope. It returns the View given to its constructor and
 * exposes the HomeFollowModel that the graph builds as the contract's Model interface, creating
 * neither object itself.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.HomeFollowContract;
import com.caldebex.photon.model.HomeFollowModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeFollowModule {
    private HomeFollowContract.View view;

    /**
     * 构建HomeFollow时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HomeFollowModule(HomeFollowContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeFollowContract.View provideHomeFollowView() {
        return this.view;
    }


    @FragmentScope
    @Provides
    HomeFollowContract.Model provideHomeFollowModel(HomeFollowModel model) {
        return model;
    }
}
