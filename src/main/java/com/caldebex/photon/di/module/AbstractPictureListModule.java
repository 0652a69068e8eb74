/*
 * Dagger module that binds the AbstractPictureList contract at activity scope. It returns the View
 * passed to its constructor, and it exposes the AbstractPictureListModel that the graph builds as
 * the contract's Model interface.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.AbstractPictureListContract;
import com.caldebex.photon.model.AbstractPictureListModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class AbstractPictureListModule {
    private AbstractPictureListContract.View view;

    /**
     * 构建AbstractPictureListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AbstractPictureListModule(AbstractPictureListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AbstractPictureListContract.View provideAbstractPictureListView() {
        return view;
    }

    @ActivityScope
    @Provides
    AbstractPictureListContract.Model provideAbstractPictureListModel(AbstractPictureListModel model) {
        return model;
    }
}
