/*
 * Dagger module that binds both TransmitListContract interfaces under ActivityScope: the View is
 * the object given to the constructor, and the Model is satisfied by whatever TransmitListModel
 * instance the graph supplies.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.TransmitListContract;
import com.caldebex.photon.model.TransmitListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class TransmitListModule {
    /**
     * Assigned only in the constructor; a null passed there fails later at the factory's null
     * check.
     */
    private TransmitListContract.View view;

    /**
     * 构建TransmitListModule时,将View的实现类传进来,这样就可以提供View的实现给{@link TransmitListPresenter}
     */
    public TransmitListModule(TransmitListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TransmitListContract.View provideTransmitListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TransmitListContract.Model provideTransmitListModel(TransmitListModel model) {
        return model;
    }
}
