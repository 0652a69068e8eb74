/*
 * Binds ProductionLikesContract's View to the instance passed in at construction and its Model to
 * the ProductionLikesModel the graph builds, both under ActivityScope.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.ProductionLikesContract;
import com.caldebex.photon.model.ProductionLikesModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ProductionLikesModule {
    private ProductionLikesContract.View view;

    /**
     * 构建ProductionLikesModule时,将View的实现类传进来,这样就可以提供View的实现类给{@link #provideProductionLikesView()}
     */
    public ProductionLikesModule(ProductionLikesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductionLikesContract.View provideProductionLikesView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ProductionLikesContract.Model provideProductionLikesModel(ProductionLikesModel model) {
        // Returns the argument as is, and only the static type changes to the contract interface.
        return model;
    }
}
