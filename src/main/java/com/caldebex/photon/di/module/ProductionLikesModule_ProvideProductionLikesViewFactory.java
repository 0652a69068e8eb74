/*
 * Produces ProductionLikesContract.View from the view stored in ProductionLikesModule, throwing a
 * NullPointerException if it is null.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.ProductionLikesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductionLikesModule_ProvideProductionLikesViewFactory implements Factory<ProductionLikesContract.View> {
    private final ProductionLikesModule module;

    public ProductionLikesModule_ProvideProductionLikesViewFactory(ProductionLikesModule module) {
        this.module = module;
    }

    @Override
    public ProductionLikesContract.View get() {
        // The module returns its constructor argument, so a module built with a null view fails
        // here on the first request rather than at construction.
        return Preconditions.checkNotNull(this.module.provideProductionLikesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProductionLikesModule_ProvideProductionLikesViewFactory create(ProductionLikesModule module) {
        return new ProductionLikesModule_ProvideProductionLikesViewFactory(module);
    }

    /**
     * Static equivalent for code holding the module directly.
     */
    public static ProductionLikesContract.View proxyProvideProductionLikesView(ProductionLikesModule instance) {
        return Preconditions.checkNotNull(instance.provideProductionLikesView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
