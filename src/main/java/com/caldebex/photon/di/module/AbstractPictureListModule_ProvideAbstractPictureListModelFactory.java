/*
 * Supplies AbstractPictureListContract.Model on demand. get() takes a concrete model from the
 * injected provider, passes it through the module's binding method, and throws a
 * NullPointerException with the shown message if the result is null. The static create builds an
 * instance for wiring. The static proxy method makes the same checked binding call for a caller
 * that already holds a model.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.AbstractPictureListContract;
import com.caldebex.photon.model.AbstractPictureListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbstractPictureListModule_ProvideAbstractPictureListModelFactory implements Factory<AbstractPictureListContract.Model> {
  private final AbstractPictureListModule module;

  /**
   * Read on every get() call, so any reuse of the model depends on the provider passed in, not on
   * this factory.
   */
  private final Provider<AbstractPictureListModel> modelProvider;

  public AbstractPictureListModule_ProvideAbstractPictureListModelFactory(AbstractPictureListModule module, Provider<AbstractPictureListModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AbstractPictureListContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideAbstractPictureListModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AbstractPictureListModule_ProvideAbstractPictureListModelFactory create(AbstractPictureListModule module, Provider<AbstractPictureListModel> modelProvider) {  
    return new AbstractPictureListModule_ProvideAbstractPictureListModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link AbstractPictureListModule#provideAbstractPictureListModel(AbstractPictureListModel)}.
   */
  public static AbstractPictureListContract.Model proxyProvideAbstractPictureListModel(AbstractPictureListModule instance, AbstractPictureListModel model) {  
    return Preconditions.checkNotNull(
        instance.provideAbstractPictureListModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
