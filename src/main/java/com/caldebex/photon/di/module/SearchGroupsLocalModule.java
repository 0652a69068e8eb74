/*
 * Dagger module that binds both SearchGroupsLocalContract interfaces under FragmentScope: the View
 * is the object handed to the constructor, and the Model is satisfied by whatever
 * SearchGroupsLocalModel instance the graph supplies.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.SearchGroupsLocalContract;
import com.caldebex.photon.model.SearchGroupsLocalModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SearchGroupsLocalModule {
    /**
     * Set only in the constructor; a null passed there is returned as-is and then fails at the
     * factory's null check.
     */
    private SearchGroupsLocalContract.View view;

    /**
     * 构建SearchGroupsLocalModule时,将View的实现类传进来,这样就可以提供View的实现给{@link SearchGroupsLocalPresenter}
     */
    public SearchGroupsLocalModule(SearchGroupsLocalContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchGroupsLocalContract.View provideSearchGroupsLocalView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    SearchGroupsLocalContract.Model provideSearchGroupsLocalModel(SearchGroupsLocalModel model) {
        return model;
    }
}
