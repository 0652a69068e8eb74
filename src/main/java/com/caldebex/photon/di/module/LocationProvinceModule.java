/*
 * Binds the province screen's View and Model contracts for Dagger, both under ActivityScope so
 * that one instance is reused per scoped component.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.LocationProvinceContract;
import com.caldebex.photon.model.LocationProvinceModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class LocationProvinceModule {
    private LocationProvinceContract.View view;

    /**
     * 构建LocationProvinceModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #provideLocationProvinceView()}
     */
    public LocationProvinceModule(LocationProvinceContract.View view) {
        // A null view is accepted here and is only rejected later, by the generated factory's null
        // check.
        this.view = view;
    }

    @ActivityScope
    @Provides
    LocationProvinceContract.View provideLocationProvinceView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LocationProvinceContract.Model provideLocationProvinceModel(LocationProvinceModel model) {
        return model;
    }
}
