/*
 * Activity-scoped Dagger component in which PublishUserInterestGroupsModule and AppComponent's
 * exposed bindings are injected into UserPublishInterestGroupsActivity, a name whose word order
 * differs from the module's.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.PublishUserInterestGroupsModule;
import com.caldebex.photon.ui.activity.UserPublishInterestGroupsActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = PublishUserInterestGroupsModule.class, dependencies = AppComponent.class)
public interface PublishUserInterestGroupsComponent {

    void inject(UserPublishInterestGroupsActivity activity);
}
