/*
 * Activity-scoped Dagger component that injects TransmitListActivity using TransmitListModule and
 * the bindings exposed by AppComponent.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.TransmitListModule;
import com.caldebex.photon.ui.activity.TransmitListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = TransmitListModule.class, dependencies = AppComponent.class)
public interface TransmitListComponent {

    void inject(TransmitListActivity activity);
}
