/*
 * Supplies ProductionLikesContract.Model. get() fetches a ProductionLikesModel from modelProvider
 * and passes it through ProductionLikesModule.provideProductionLikesModel, which returns it
 * unchanged. It throws a NullPointerException on a null result.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.ProductionLikesContract;
import com.caldebex.photon.model.ProductionLikesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductionLikesModule_ProvideProductionLikesModelFactory implements Factory<ProductionLikesContract.Model> {
    private final ProductionLikesModule module;
    private final Provider<ProductionLikesModel> modelProvider;

    public ProductionLikesModule_ProvideProductionLikesModelFactory(ProductionLikesModule module, Provider<ProductionLikesModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ProductionLikesContract.Model get() {
        // Nothing is cached here, so each call pulls from modelProvider and re-runs the module
        // method.
        return Preconditions.checkNotNull(this.module.provideProductionLikesModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProductionLikesModule_ProvideProductionLikesModelFactory create(ProductionLikesModule module, Provider<ProductionLikesModel> modelProvider) {
        return new ProductionLikesModule_ProvideProductionLikesModelFactory(module, modelProvider);
    }

    /**
     * Static form for callers that already hold the module and a model. Since the module echoes
     * its argument, a null model is the only way it throws.
     */
    public static ProductionLikesContract.Model proxyProvideProductionLikesModel(ProductionLikesModule instance, ProductionLikesModel model) {
        return Preconditions.checkNotNull(instance.provideProductionLikesModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
