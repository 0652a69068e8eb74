/*
 * Fragment-scoped Dagger component for followed groups. It supplies GroupsFollowModule's bindings,
 * plus those AppComponent exposes, to the injected fields of GroupsPostFragment.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.GroupsFollowModule;
import com.caldebex.photon.ui.fragment.post.GroupsPostFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * @description 群组关注
 */
@FragmentScope
@Component(modules = GroupsFollowModule.class, dependencies = AppComponent.class)
public interface GroupsFollowComponent {


    void inject(GroupsPostFragment fragment);
}
