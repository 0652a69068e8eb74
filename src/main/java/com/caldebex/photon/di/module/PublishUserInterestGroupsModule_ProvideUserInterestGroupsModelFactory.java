/*
 * Supplies UserInterestGroupsContract.Model. get() takes a UserInterestGroupsModel from
 * modelProvider and passes it through
 * PublishUserInterestGroupsModule.provideUserInterestGroupsModel, which returns it unchanged. It
 * throws a NullPointerException if the result is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.UserInterestGroupsContract;
import com.caldebex.photon.model.UserInterestGroupsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishUserInterestGroupsModule_ProvideUserInterestGroupsModelFactory implements Factory<UserInterestGroupsContract.Model> {
    private final PublishUserInterestGroupsModule module;
    private final Provider<UserInterestGroupsModel> modelProvider;

    public PublishUserInterestGroupsModule_ProvideUserInterestGroupsModelFactory(PublishUserInterestGroupsModule module, Provider<UserInterestGroupsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public UserInterestGroupsContract.Model get() {
        // Each call asks the provider again and re-runs the module method, and the ActivityScope
        // reuse is not implemented in this class.
        return Preconditions.checkNotNull(this.module.provideUserInterestGroupsModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PublishUserInterestGroupsModule_ProvideUserInterestGroupsModelFactory create(PublishUserInterestGroupsModule module, Provider<UserInterestGroupsModel> modelProvider) {
        return new PublishUserInterestGroupsModule_ProvideUserInterestGroupsModelFactory(module, modelProvider);
    }

    /**
     * Static path for callers holding the module and a ready model. As the module echoes its
     * argument, this throws only when model is null.
     */
    public static UserInterestGroupsContract.Model proxyProvideUserInterestGroupsModel(PublishUserInterestGroupsModule instance, UserInterestGroupsModel model) {
        return Preconditions.checkNotNull(instance.provideUserInterestGroupsModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
