/*
 * Dagger module for LocationCountry at activity scope. It returns the View passed to its
 * constructor and exposes the graph-built LocationCountryModel as the contract's Model interface,
 * constructing neither object itself.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationCountryContract;
import com.caldebex.photon.model.LocationCountryModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class LocationCountryModule {
    private LocationCountryContract.View view;

    public LocationCountryModule(LocationCountryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LocationCountryContract.View provideLocationCountryView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LocationCountryContract.Model provideLocationCountryModel(LocationCountryModel model) {
        return model;
    }
}
