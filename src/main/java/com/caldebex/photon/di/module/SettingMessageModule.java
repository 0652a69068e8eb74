/*
 * Dagger module that binds both SettingMessageContract interfaces under ActivityScope: the View is
 * the object given to the constructor, and the Model is satisfied by whatever SettingMessageModel
 * instance the graph supplies.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SettingMessageContract;
import com.caldebex.photon.model.SettingMessageModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SettingMessageModule {
    /**
     * Set only in the constructor; a null passed there is returned unchanged and then fails at the
     * factory's null check.
     */
    private SettingMessageContract.View view;

    /**
     * 构建SettingMessageModule时,将View的实现类传进来,这样就可以提供View的实现给{@link SettingMessagePresenter}
     */
    public SettingMessageModule(SettingMessageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SettingMessageContract.View provideSettingMessageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SettingMessageContract.Model provideSettingMessageModel(SettingMessageModel model) {
        return model;
    }
}
