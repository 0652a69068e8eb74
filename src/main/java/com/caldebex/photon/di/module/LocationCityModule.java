/*
 * Dagger module for LocationCity at activity scope. It returns the View passed to its constructor
 * and exposes the LocationCityModel that the graph builds as the contract's Model interface.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationCityContract;
import com.caldebex.photon.model.LocationCityModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class LocationCityModule {

    private LocationCityContract.View view;

    public LocationCityModule(LocationCityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LocationCityContract.View provideLocationCityView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LocationCityContract.Model provideLocationCityModel(LocationCityModel model) {
        return model;
    }

}
