/*
 * Activity-scoped Dagger component that injects SettingMessageActivity, combining
 * SettingMessageModule with the bindings its AppComponent dependency exposes.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.SettingMessageModule;
import com.caldebex.photon.ui.activity.SettingMessageActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SettingMessageModule.class, dependencies = AppComponent.class)
public interface SettingMessageComponent {

    void inject(SettingMessageActivity activity);
}
