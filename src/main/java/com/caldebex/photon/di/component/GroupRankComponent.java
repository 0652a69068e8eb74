/*
 * Dagger component for the popular groups page. It feeds GroupRankModule and AppComponent's
 * bindings into GroupRankFragment, and its ActivityScope bindings live as long as the component
 * instance.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.GroupRankModule;
import com.caldebex.photon.ui.account.recommend.groups.GroupRankFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * @description 热门群组
 */

@ActivityScope
@Component(modules = GroupRankModule.class, dependencies = AppComponent.class)
public interface GroupRankComponent {

    void inject(GroupRankFragment fragment);

}
