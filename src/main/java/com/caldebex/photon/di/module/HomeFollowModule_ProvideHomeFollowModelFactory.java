/*
 * Supplies HomeFollowContract.Model. get() obtains a HomeFollowModel from the injected provider,
 * passes it to the module's binding method, and throws a NullPointerException if the result is
 * null. create builds the factory for wiring. The static proxy makes the same checked binding on a
 * model supplied by the caller.
 */
package com.caldebex.photon.di.module;

import com.caldebex.photon.contract.HomeFollowContract;
import com.caldebex.photon.model.HomeFollowModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFollowModule_ProvideHomeFollowModelFactory implements Factory<HomeFollowContract.Model> {
  private final HomeFollowModule module;

  /**
   * Typed to the concrete model, while get() returns the contract interface. The module method
   * bridges the two types.
   */
  private final Provider<HomeFollowModel> modelProvider;

  public HomeFollowModule_ProvideHomeFollowModelFactory(HomeFollowModule module, Provider<HomeFollowModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeFollowContract.Model get() {  
    return Preconditions.checkNotNull(
        module.provideHomeFollowModel(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeFollowModule_ProvideHomeFollowModelFactory create(HomeFollowModule module, Provider<HomeFollowModel> modelProvider) {  
    return new HomeFollowModule_ProvideHomeFollowModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link HomeFollowModule#provideHomeFollowModel(HomeFollowModel)}.
   */
  public static HomeFollowContract.Model proxyProvideHomeFollowModel(HomeFollowModule instance, HomeFollowModel model) {  
    return Preconditions.checkNotNull(
        instance.provideHomeFollowModel(model), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
