/*
 * Activity-scoped Dagger component that injects RecordDetailActivity using RecordDetailModule and
 * the bindings exposed by AppComponent.
 */
package com.caldebex.photon.di.component;

import com.caldebex.photon.di.module.RecordDetailModule;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RecordDetailModule.class, dependencies = AppComponent.class)
public interface RecordDetailComponent {

    void inject(RecordDetailActivity activity);
}
