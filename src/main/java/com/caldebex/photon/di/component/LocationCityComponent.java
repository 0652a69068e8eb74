/*
 * Activity-scoped Dagger component that injects LocationCityActivity from LocationCityModule
 * together with the bindings that AppComponent exposes.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.LocationCityModule;
import com.caldebex.photon.ui.activity.LocationCityActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LocationCityModule.class, dependencies = AppComponent.class)
public interface LocationCityComponent {

    void inject(LocationCityActivity activity);
}
