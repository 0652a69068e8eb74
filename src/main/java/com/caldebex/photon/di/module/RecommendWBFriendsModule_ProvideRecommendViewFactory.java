/*
 * Produces RecommendWBContract.View from the mView held by RecommendWBFriendsModule, throwing a
 * NullPointerException when it is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.RecommendWBContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendWBFriendsModule_ProvideRecommendViewFactory implements Factory<RecommendWBContract.View> {
    private final RecommendWBFriendsModule module;

    public RecommendWBFriendsModule_ProvideRecommendViewFactory(RecommendWBFriendsModule module) {
        this.module = module;
    }

    @Override
    public RecommendWBContract.View get() {
        // A module built with a null view is caught only here, on the first request.
        return Preconditions.checkNotNull(this.module.provideRecommendView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecommendWBFriendsModule_ProvideRecommendViewFactory create(RecommendWBFriendsModule module) {
        return new RecommendWBFriendsModule_ProvideRecommendViewFactory(module);
    }

    /**
     * Static equivalent for code that holds the module directly, with the same null check.
     */
    public static RecommendWBContract.View proxyProvideRecommendView(RecommendWBFriendsModule instance) {
        return Preconditions.checkNotNull(instance.provideRecommendView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
