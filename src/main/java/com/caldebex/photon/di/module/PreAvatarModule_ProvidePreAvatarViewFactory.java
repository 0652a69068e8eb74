/*
 * Produces PreAvatarContract.View from the view held by PreAvatarModule, throwing a
 * NullPointerException when it is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.PreAvatarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreAvatarModule_ProvidePreAvatarViewFactory implements Factory<PreAvatarContract.View> {
    private final PreAvatarModule module;

    public PreAvatarModule_ProvidePreAvatarViewFactory(PreAvatarModule module) {
        this.module = module;
    }

    @Override
    public PreAvatarContract.View get() {
        // A module constructed with a null view is only caught here, at the first request.
        return Preconditions.checkNotNull(this.module.providePreAvatarView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PreAvatarModule_ProvidePreAvatarViewFactory create(PreAvatarModule module) {
        return new PreAvatarModule_ProvidePreAvatarViewFactory(module);
    }

    /**
     * Static equivalent for code that holds a PreAvatarModule directly, with the same check.
     */
    public static PreAvatarContract.View proxyProvidePreAvatarView(PreAvatarModule instance) {
        return Preconditions.checkNotNull(instance.providePreAvatarView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
