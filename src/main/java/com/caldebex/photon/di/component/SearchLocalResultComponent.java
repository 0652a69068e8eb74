/*
 * Fragment-scoped Dagger component that injects SearchLocalResultFragment with
 * SearchLocalResultModule's bindings and those exposed by AppComponent.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.SearchLocalResultModule;
import com.caldebex.photon.ui.fragment.SearchLocalResultFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = SearchLocalResultModule.class, dependencies = AppComponent.class)
public interface SearchLocalResultComponent {

    void inject(SearchLocalResultFragment fragment);
}
