/*
 * Activity-scoped Dagger component that fills UserInterestGroupsActivity's injected fields from
 * UserInterestGroupsModule and from the bindings AppComponent exposes.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.UserInterestGroupsModule;
import com.caldebex.photon.ui.activity.UserInterestGroupsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = UserInterestGroupsModule.class, dependencies = AppComponent.class)
public interface UserInterestGroupsComponent {

    void inject(UserInterestGroupsActivity activity);
}
