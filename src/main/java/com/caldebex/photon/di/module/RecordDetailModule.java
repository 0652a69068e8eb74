/*
 * Binds RecordDetailContract's View to the instance passed in at construction and its Model to a
 * graph-built RecordDetailModel, both under ActivityScope.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.RecordDetailContract;
import com.caldebex.photon.model.RecordDetailModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class RecordDetailModule {
    private RecordDetailContract.View view;

    /**
     * 构建RecordDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #provideRecordDetailView()}
     */
    public RecordDetailModule(RecordDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RecordDetailContract.View provideRecordDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecordDetailContract.Model provideRecordDetailModel(RecordDetailModel model) {
        // Returns the argument unchanged, and only its static type becomes the contract.
        return model;
    }
}
