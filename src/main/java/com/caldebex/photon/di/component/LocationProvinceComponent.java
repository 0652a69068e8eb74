/*
 * Activity-scoped Dagger component that injects LocationProvinceActivity using
 * LocationProvinceModule's bindings together with those exposed by the AppComponent dependency.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.LocationProvinceModule;
import com.caldebex.photon.ui.activity.LocationProvinceActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LocationProvinceModule.class, dependencies = AppComponent.class)
public interface LocationProvinceComponent {

    void inject(LocationProvinceActivity activity);
}
