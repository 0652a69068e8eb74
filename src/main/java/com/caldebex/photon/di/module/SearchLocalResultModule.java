/*
 * Dagger module that binds both SearchLocalResultContract interfaces under FragmentScope: the View
 * is the object passed to the constructor, and the Model is satisfied by whatever
 * SearchLocalResultModel instance the graph supplies.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SearchLocalResultContract;
import com.caldebex.photon.model.SearchLocalResultModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchLocalResultModule {
    /**
     * Assigned only in the constructor; a null passed there is returned unchanged and then fails
     * at the factory's null check.
     */
    private SearchLocalResultContract.View view;

    /**
     * 构建SearchLocalResultModule时,将View的实现类传进来,这样就可以提供View的实现给{@link SearchLocalResultPresenter}
     */
    public SearchLocalResultModule(SearchLocalResultContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchLocalResultContract.View provideSearchLocalResultView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchLocalResultContract.Model provideSearchLocalResultModel(SearchLocalResultModel model) {
        return model;
    }
}
