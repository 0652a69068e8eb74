/*
 * Fragment-scoped Dagger component that wires HomeFollowModule and AppComponent's exposed bindings
 * into FollowPostFragment through its single inject method.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.HomeFollowModule;
import com.caldebex.photon.ui.fragment.post.FollowPostFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = HomeFollowModule.class, dependencies = AppComponent.class)
public interface HomeFollowComponent {


    void inject(FollowPostFragment fragment);
}
