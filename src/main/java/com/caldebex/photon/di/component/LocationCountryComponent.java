/*
 * Activity-scoped Dagger component that injects LocationCountryActivity using
 * LocationCountryModule's bindings together with those exposed by the AppComponent dependency.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.LocationCountryModule;
import com.caldebex.photon.ui.activity.LocationCountryActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LocationCountryModule.class, dependencies = AppComponent.class)
public interface LocationCountryComponent {

    void inject(LocationCountryActivity activity);
}
