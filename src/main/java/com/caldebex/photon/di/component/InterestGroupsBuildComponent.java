/*
 * Dagger component for the interest-group creation entry page. It combines
 * InterestGroupsBuildModule with AppComponent's bindings to inject GroupsBuildActivity within
 * ActivityScope.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.InterestGroupsBuildModule;
import com.caldebex.photon.ui.groups.GroupsBuildActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * 创建兴趣群组入口页面
 */

@ActivityScope
@Component(modules = InterestGroupsBuildModule.class, dependencies = AppComponent.class)
public interface InterestGroupsBuildComponent {

    void inject(GroupsBuildActivity activity);
}
