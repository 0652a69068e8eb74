/*
 * Dagger component that injects RecommendWBFriendsFragment from RecommendWBFriendsModule plus
 * AppComponent's bindings. It is marked ActivityScope even though its target is a fragment.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.RecommendWBFriendsModule;
import com.caldebex.photon.ui.fragment.recommend.RecommendWBFriendsFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RecommendWBFriendsModule.class, dependencies = AppComponent.class)
public interface RecommendWBFriendsComponent {

    void inject(RecommendWBFriendsFragment fragment);
}
