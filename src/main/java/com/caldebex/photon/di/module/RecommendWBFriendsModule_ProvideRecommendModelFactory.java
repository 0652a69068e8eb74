/*
 * Supplies RecommendWBContract.Model. get() takes a RecommendWBFriendModel from modelProvider and
 * hands it to RecommendWBFriendsModule.provideRecommendModel, which returns it as is. It throws a
 * NullPointerException on a null result.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.RecommendWBContract;
import com.caldebex.photon.model.RecommendWBFriendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendWBFriendsModule_ProvideRecommendModelFactory implements Factory<RecommendWBContract.Model> {
    private final RecommendWBFriendsModule module;
    private final Provider<RecommendWBFriendModel> modelProvider;

    public RecommendWBFriendsModule_ProvideRecommendModelFactory(RecommendWBFriendsModule module, Provider<RecommendWBFriendModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public RecommendWBContract.Model get() {
        // No instance is kept here, and every call fetches from modelProvider and calls the module
        // again.
        return Preconditions.checkNotNull(this.module.provideRecommendModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecommendWBFriendsModule_ProvideRecommendModelFactory create(RecommendWBFriendsModule module, Provider<RecommendWBFriendModel> modelProvider) {
        return new RecommendWBFriendsModule_ProvideRecommendModelFactory(module, modelProvider);
    }

    /**
     * Static form for callers with a module and a model in hand. Since the module echoes its
     * argument, it throws only when model is null.
     */
    public static RecommendWBContract.Model proxyProvideRecommendModel(RecommendWBFriendsModule instance, RecommendWBFriendModel model) {
        return Preconditions.checkNotNull(instance.provideRecommendModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
