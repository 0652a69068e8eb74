/*
 * Produces RecordDetailContract.View from the view held by RecordDetailModule, throwing a
 * NullPointerException when it is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.RecordDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordDetailModule_ProvideRecordDetailViewFactory implements Factory<RecordDetailContract.View> {
    private final RecordDetailModule module;

    public RecordDetailModule_ProvideRecordDetailViewFactory(RecordDetailModule module) {
        this.module = module;
    }

    @Override
    public RecordDetailContract.View get() {
        // The module returns its constructor argument, so a null view passed to it fails here on
        // the first request rather than at construction.
        return Preconditions.checkNotNull(this.module.provideRecordDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecordDetailModule_ProvideRecordDetailViewFactory create(RecordDetailModule module) {
        return new RecordDetailModule_ProvideRecordDetailViewFactory(module);
    }

    /**
     * Static equivalent for callers holding the module directly.
     */
    public static RecordDetailContract.View proxyProvideRecordDetailView(RecordDetailModule instance) {
        return Preconditions.checkNotNull(instance.provideRecordDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
