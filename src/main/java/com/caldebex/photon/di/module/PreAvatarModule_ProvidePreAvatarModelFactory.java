/*
 * Supplies PreAvatarContract.Model by getting a PreAvatarModel from modelProvider and passing it
 * through PreAvatarModule.providePreAvatarModel, which returns it as is. A null result throws a
 * NullPointerException.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.PreAvatarContract;
import com.caldebex.photon.model.PreAvatarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreAvatarModule_ProvidePreAvatarModelFactory implements Factory<PreAvatarContract.Model> {
    private final PreAvatarModule module;
    private final Provider<PreAvatarModel> modelProvider;

    public PreAvatarModule_ProvidePreAvatarModelFactory(PreAvatarModule module, Provider<PreAvatarModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public PreAvatarContract.Model get() {
        // Each call asks the provider again and calls the module again, and this class stores no
        // instance between calls.
        return Preconditions.checkNotNull(this.module.providePreAvatarModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PreAvatarModule_ProvidePreAvatarModelFactory create(PreAvatarModule module, Provider<PreAvatarModel> modelProvider) {
        return new PreAvatarModule_ProvidePreAvatarModelFactory(module, modelProvider);
    }

    /**
     * Static form that takes a ready model instead of a Provider. With the module returning its
     * argument, it throws only when model is null.
     */
    public static PreAvatarContract.Model proxyProvidePreAvatarModel(PreAvatarModule instance, PreAvatarModel model) {
        return Preconditions.checkNotNull(instance.providePreAvatarModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
