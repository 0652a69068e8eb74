/*
 * Fragment-scoped Dagger component that injects SearchGroupsLocalFragment with
 * SearchGroupsLocalModule's bindings and those exposed by AppComponent.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.SearchGroupsLocalModule;
import com.caldebex.photon.ui.fragment.SearchGroupsLocalFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = SearchGroupsLocalModule.class, dependencies = AppComponent.class)
public interface SearchGroupsLocalComponent {


    void inject(SearchGroupsLocalFragment fragment);
}
