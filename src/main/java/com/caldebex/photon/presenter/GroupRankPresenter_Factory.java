/*
 * Supplies GroupRankPresenter for injection: each get call reads the model and view from their
 * providers and builds a new presenter, and create is a static shortcut for the constructor.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.GroupRankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRankPresenter_Factory implements Factory<GroupRankPresenter> {
    private final Provider<GroupRankContract.Model> modelProvider;

    private final Provider<GroupRankContract.View> rootViewProvider;

    public GroupRankPresenter_Factory(Provider<GroupRankContract.Model> modelProvider, Provider<GroupRankContract.View> rootViewProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
    }

    /**
     * No instance is kept, so two calls yield two presenters.
     */
    @Override
    public GroupRankPresenter get() {
        return new GroupRankPresenter(modelProvider.get(), rootViewProvider.get());
    }

    public static GroupRankPresenter_Factory create(Provider<GroupRankContract.Model> modelProvider, Provider<GroupRankContract.View> rootViewProvider) {
        return new GroupRankPresenter_Factory(modelProvider, rootViewProvider);
    }
}
