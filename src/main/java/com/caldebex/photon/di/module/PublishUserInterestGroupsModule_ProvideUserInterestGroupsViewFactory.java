/*
 * Produces UserInterestGroupsContract.View by returning the view held by
 * PublishUserInterestGroupsModule, throwing a NullPointerException if it is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.UserInterestGroupsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PublishUserInterestGroupsModule_ProvideUserInterestGroupsViewFactory implements Factory<UserInterestGroupsContract.View> {
    private final PublishUserInterestGroupsModule module;

    public PublishUserInterestGroupsModule_ProvideUserInterestGroupsViewFactory(PublishUserInterestGroupsModule module) {
        this.module = module;
    }

    @Override
    public UserInterestGroupsContract.View get() {
        // The module returns its constructor argument, so a module built with a null view fails
        // here on the first request, not when it is created.
        return Preconditions.checkNotNull(this.module.provideUserInterestGroupsView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PublishUserInterestGroupsModule_ProvideUserInterestGroupsViewFactory create(PublishUserInterestGroupsModule module) {
        return new PublishUserInterestGroupsModule_ProvideUserInterestGroupsViewFactory(module);
    }

    /**
     * Static equivalent for callers that already hold a PublishUserInterestGroupsModule.
     */
    public static UserInterestGroupsContract.View proxyProvideUserInterestGroupsView(PublishUserInterestGroupsModule instance) {
        return Preconditions.checkNotNull(instance.provideUserInterestGroupsView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
