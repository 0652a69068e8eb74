/*
 * Binds PreAvatarContract's View to the instance given at construction and its Model to the
 * graph-built PreAvatarModel, both under ActivityScope.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.PreAvatarContract;
import com.caldebex.photon.model.PreAvatarModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class PreAvatarModule {
    private PreAvatarContract.View view;

    /**
     * 构建PreAvatarModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #providePreAvatarView()}
     */
    public PreAvatarModule(PreAvatarContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PreAvatarContract.View providePreAvatarView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PreAvatarContract.Model providePreAvatarModel(PreAvatarModel model) {
        // Only widens the type, so the graph must know how to build PreAvatarModel.
        return model;
    }
}
