/*
 * Activity-scoped Dagger component. It joins AbstractPictureListModule to the bindings
 * AppComponent exposes and fills the injected fields of AbstractPictureListActivity through
 * inject.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.AbstractPictureListModule;
import com.caldebex.photon.ui.activity.AbstractPictureListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AbstractPictureListModule.class, dependencies = AppComponent.class)
public interface AbstractPictureListComponent {

    void inject(AbstractPictureListActivity activity);

}
