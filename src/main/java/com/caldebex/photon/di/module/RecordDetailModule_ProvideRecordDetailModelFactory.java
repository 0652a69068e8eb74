/*
 * Supplies RecordDetailContract.Model. get() pulls a RecordDetailModel from modelProvider and
 * passes it through RecordDetailModule.provideRecordDetailModel, which returns it unchanged. It
 * throws a NullPointerException if the result is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.RecordDetailContract;
import com.caldebex.photon.model.RecordDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordDetailModule_ProvideRecordDetailModelFactory implements Factory<RecordDetailContract.Model> {
    private final RecordDetailModule module;
    private final Provider<RecordDetailModel> modelProvider;

    public RecordDetailModule_ProvideRecordDetailModelFactory(RecordDetailModule module, Provider<RecordDetailModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RecordDetailContract.Model get() {
        // Each call fetches from the provider and calls the module anew, and this class stores no
        // instance.
        return Preconditions.checkNotNull(this.module.provideRecordDetailModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecordDetailModule_ProvideRecordDetailModelFactory create(RecordDetailModule module, Provider<RecordDetailModel> modelProvider) {
        return new RecordDetailModule_ProvideRecordDetailModelFactory(module, modelProvider);
    }

    /**
     * Static path for callers holding the module and a ready model. As the module echoes its
     * argument, it throws only for a null model.
     */
    public static RecordDetailContract.Model proxyProvideRecordDetailModel(RecordDetailModule instance, RecordDetailModel model) {
        return Preconditions.checkNotNull(instance.provideRecordDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
