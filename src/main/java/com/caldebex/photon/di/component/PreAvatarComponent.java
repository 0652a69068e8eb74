/*
 * Activity-scoped Dagger component that fills PreAvatarActivity's injected fields from
 * PreAvatarModule and the bindings AppComponent exposes.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.PreAvatarModule;
import com.caldebex.photon.ui.activity.PreAvatarActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = PreAvatarModule.class, dependencies = AppComponent.class)
public interface PreAvatarComponent {

    void inject(PreAvatarActivity activity);

}
