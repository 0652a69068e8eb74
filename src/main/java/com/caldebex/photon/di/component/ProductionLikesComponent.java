/*
 * Activity-scoped Dagger component that injects ProductionLikesActivity from
 * ProductionLikesModule, drawing shared dependencies from the AppComponent it depends on.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.ProductionLikesModule;
import com.caldebex.photon.ui.activity.ProductionLikesActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ProductionLikesModule.class, dependencies = AppComponent.class)
public interface ProductionLikesComponent {

    void inject(ProductionLikesActivity activity);

}
